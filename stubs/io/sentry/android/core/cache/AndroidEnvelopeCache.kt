// Stand-in for Sentry Android's AndroidEnvelopeCache: i() writes the last reported ANR's timestamp marker.
package io.sentry.android.core.cache

import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.SentryAndroidOptions
import java.io.File

class AndroidEnvelopeCache {
    companion object {
        const val LAST_ANR_REPORT = "last_anr_report"

        @JvmStatic
        fun i(cache: AndroidEnvelopeCache, options: SentryAndroidOptions, hint: AnrV2Integration.AnrV2Hint) {
            File(options.cacheDirPath, LAST_ANR_REPORT).writeText(hint.timestamp.toString())
        }
    }
}
