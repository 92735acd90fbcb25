package replay

import capture.CaptureMode

/** Session replay's settings: when it records. */
class SessionReplayConfig(var captureMode: CaptureMode)
