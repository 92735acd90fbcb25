package capture

/** When session replay records. */
enum class CaptureMode { ALWAYS, NEVER, IDENTIFIED_ONLY }
