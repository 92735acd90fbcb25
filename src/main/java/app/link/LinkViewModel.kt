package app.link

import androidx.lifecycle.ViewModel
import app.flow.StateCell
import app.linkaccount.AccountHolder
import app.linkaccount.AccountUpdates
import app.linkui.LinkUiState

/** Link's screens: their title bar state, and the outcome handed to [dismissWithResult] at the end. */
class LinkViewModel(
    val accountHolder: AccountHolder,
    private val settingsSource: () -> Settings?,
    private val dismissWithResult: (LinkOutcome) -> Unit
) : ViewModel() {
    val screenState = StateCell(LinkUiState(true, false, null, false))

    fun settings(): Settings? = settingsSource()

    fun finish(outcome: LinkOutcome) = dismissWithResult(outcome)

    fun onError(error: Throwable) = finish(Failed(error, AccountUpdates.fromHolder(accountHolder)))

    /** With [enabled], the wallet is a first screen and carries no title. */
    class Settings(val enabled: Boolean)
}
