package errors

/** A plugin error as the Dart side receives it: a code and a message. */
class PluginError(@JvmField val code: String, message: String?) : Exception(message)

/** Maps a failed task's exception to the plugin's error; a missing exception is an unknown error. */
object ExceptionMapper {
    @JvmStatic
    fun map(exception: Exception?): PluginError =
        PluginError("unknown", if (exception == null) "An unknown error occurred" else exception.message)
}
