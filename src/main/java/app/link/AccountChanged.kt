package app.link

/** A change to the Link account that an outcome carries. */
interface AccountUpdate

/** The account is now [account] (null: none), changed for [status] when it is given. */
data class AccountChanged(val account: Any?, val status: AccountStatus?) : AccountUpdate

/** The account did not change. */
class NoChange private constructor() : AccountUpdate {
    companion object {
        @JvmField
        val instance = NoChange()
    }
}

enum class AccountStatus {
    LoggedOut
}
