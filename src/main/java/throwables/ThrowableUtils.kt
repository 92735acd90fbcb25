package throwables

object ThrowableUtils {
    /** kotlin's addSuppressed: [exception] goes on [cause], unless it is the cause itself. */
    fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (cause !== exception) cause.addSuppressed(exception)
    }
}
