// Stand-in for Firebase Realtime Database's DatabaseException and DatabaseError under renamed names.
package database

class DatabaseFailure(message: String) : RuntimeException(message)

class DatabaseError(@JvmField val code: Int, @JvmField val message: String)

object DatabaseErrorMapper {
    const val USER_CODE_EXCEPTION = -11

    /** An exception becomes a user-code-exception error carrying its message. */
    @JvmStatic
    fun toDatabaseError(failure: DatabaseFailure) = DatabaseError(
        USER_CODE_EXCEPTION,
        "User code called from the Firebase Database runloop threw an exception:\n" + failure.message,
    )
}
