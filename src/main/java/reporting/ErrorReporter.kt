package reporting

import android.content.Context
import android.util.Log
import app.paymentsheet.ErrorInfo

/** Errors the payment SDK reports, by their analytics code. */
enum class ReportedError(val code: String) {
    PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND("paymentsheet.authenticators.not_found"),
}

/** Where the SDK reports its errors. */
fun interface ErrorReporter {
    fun report(event: ReportedError, exception: ErrorInfo?, params: Map<String, String>)
}

object ReporterFactory {
    /** A reporter that writes each error to the log under the app's package name. */
    @JvmStatic
    fun create(context: Context): ErrorReporter {
        val tag = context.packageName
        return ErrorReporter { event, exception, params ->
            Log.w(tag, "${event.code} $params", exception)
        }
    }
}

object FailureReports {
    /** [ErrorReporter.report] with its defaults: bit 4 of [defaults] leaves [params] empty. */
    @JvmStatic
    fun report(reporter: ErrorReporter, event: ReportedError, exception: ErrorInfo?, params: Map<String, String>?, defaults: Int) {
        reporter.report(event, exception, if (defaults and 4 != 0) emptyMap() else params.orEmpty())
    }
}
