// Stand-in for Firebase Remote Config's internals under renamed names: ConfigContainer (ConfigResult), ConfigCacheClient (TaskHolder), ConfigMetadataClient (FetchMetadataStore), ConfigFetchHandler (ConfigFetcher), ConfigRealtimeHttpClient (RealtimeConfigClient).
package remoteconfig

import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import configerrors.InternalFetchException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.TimeUnit

class ConfigResult(@JvmField val configs: Map<String, String>)

/** The cached configs' task. */
class TaskHolder {
    @JvmField var cachedTask: Task<ConfigResult>? = null
}

/** Fetch status and realtime backoff, kept in [preferences]. */
class FetchMetadataStore(@JvmField val preferences: SharedPreferences) {
    @JvmField val lock = Any()

    fun setBackoff(numFailedStreams: Int, backoffEndTime: Date) {
        synchronized(lock) {
            preferences.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.time).apply()
        }
    }

    companion object {
        @JvmField val NO_BACKOFF = Date(-1L)
    }
}

/** Fetches from [backend] with the custom headers, unless the cached configs are younger than the minimum interval. */
class ConfigFetcher(@JvmField val metadata: FetchMetadataStore, private val backend: (Map<String, String>) -> Task<Any?>) {
    fun fetch(cachedTask: Task<Any?>, minimumFetchIntervalInSeconds: Long, customHeaders: Map<String, String>): Task<Any?> {
        val lastFetch = metadata.preferences.getLong("last_fetch_time_in_millis", -1L)
        if (cachedTask.isSuccessful && System.currentTimeMillis() - lastFetch < minimumFetchIntervalInSeconds * 1000) return cachedTask
        return backend(customHeaders)
    }
}

/** The realtime stream's client: its connection state, retries, backoff and error listeners. */
class RealtimeConfigClient(@JvmField val metadata: FetchMetadataStore, @JvmField val clock: Clock) {
    @JvmField var connecting = false
    @JvmField var retriesRemaining = 8
    /** Retries waiting out their backoff; each retryConnection with retries left adds one. */
    @JvmField var scheduledRetries = 0
    @JvmField val errorListeners = ArrayList<(Exception) -> Unit>()
    /** What the opened streams carried. */
    @JvmField val received = ArrayList<String>()

    fun interface Clock {
        fun currentTimeMillis(): Long
    }

    inner class StreamReader(private val connection: HttpURLConnection) {
        fun start() {
            received += connection.inputStream.bufferedReader().use { it.readText() }
        }
    }

    fun createStreamReader(connection: HttpURLConnection) = StreamReader(connection)

    /** One more failed stream; the backoff doubles with each, from 2 minutes to 256. */
    fun recordFailedAttempt(now: Date) {
        val failed = metadata.preferences.getInt("num_failed_realtime_streams", 0) + 1
        val minutes = BACKOFF_MINUTES[minOf(failed, BACKOFF_MINUTES.size) - 1]
        metadata.setBackoff(failed, Date(now.time + TimeUnit.MINUTES.toMillis(minutes)))
    }

    fun propagateError(error: Exception) = errorListeners.forEach { it(error) }

    fun retryConnection() {
        if (retriesRemaining > 0) {
            retriesRemaining--
            scheduledRetries++
        } else {
            propagateError(InternalFetchException("Unable to connect to the server. Check your connection and try again."))
        }
    }

    companion object {
        private val BACKOFF_MINUTES = longArrayOf(2, 4, 8, 16, 32, 64, 128, 256)

        @JvmStatic
        fun isStatusCodeRetryable(code: Int) = code == 408 || code == 429 || code == 502 || code == 503 || code == 504

        @JvmStatic
        fun closeConnection(connection: HttpURLConnection?) {
            connection?.disconnect()
        }

        @JvmStatic
        fun parseErrorMessage(errorStream: InputStream?): String =
            errorStream?.bufferedReader()?.use { it.readText() } ?: "Unable to connect to the server, access is forbidden. HTTP status code: 403"
    }
}
