package app.otp

/** Gathers a one-time code's characters in [buffer]; a complete code goes to [onComplete] with its field index. */
class CodeCollector(val onComplete: (Int, String) -> Unit) {
    var buffer = ""
}
