/*
 * Turns database errors into the code, message and details that are handed back to the Dart side.
 * fromDatabaseError looks up the numeric error code in a fixed table, while fromMessage is for
 * errors that carry no database code.
 */
package databaseplugin

import database.DatabaseError

/** The database plugin's error: the code, message and details the Dart side receives. */
class PluginDatabaseException(
    @JvmField val errorCode: String,
    @JvmField val errorMessage: String,
    @JvmField val errorDetails: Map<String, Any>?,
) : Exception(errorMessage) {
    companion object {
        /**
         * Maps each negative database code to a code string and a message. Any code that is not
         * listed here falls through to "unknown".
         */
        private val codes = mapOf(
            -1 to ("data-stale" to "The transaction needs to be run again with current data."),
            -2 to ("failure" to "The server indicated that this operation failed."),
            -3 to ("permission-denied" to "Client doesn't have permission to access the desired data."),
            -4 to ("disconnected" to "The operation had to be aborted due to a network disconnect."),
            -10 to ("unavailable" to "The service is unavailable."),
            -11 to ("user-code-exception" to "User code called from the Firebase Database runloop threw an exception."),
            -24 to ("network-error" to "The operation could not be performed due to a network error."),
            -25 to ("write-cancelled" to "The write was canceled by the user."),
        )

        /** A known error code gets its code and message; any other is "unknown" with the error's message. */
        @JvmStatic
        fun fromDatabaseError(error: DatabaseError): PluginDatabaseException {
            // For example, code -3 gives "permission-denied" with its table message, while code -5
            // is not listed, so it gives "unknown" with error.message. The details map repeats the
            // chosen code and message.
            val (code, message) = codes[error.code] ?: ("unknown" to error.message)
            return PluginDatabaseException(code, message, mapOf("code" to code, "message" to message))
        }

        /**
         * The details are null here, and a null message becomes the default text.
         */
        @JvmStatic
        fun fromMessage(message: String?) = PluginDatabaseException("unknown", message ?: "An unknown error occurred", null)
    }
}
