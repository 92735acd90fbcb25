// Stand-in for PostHog Android's session replay integration: the decor views it watches and its PostHog config.
package replay

import android.view.View
import com.posthog.PostHogConfig
import draw.DecorViewRecord
import java.util.WeakHashMap
import java.util.concurrent.ScheduledExecutorService

class SessionReplayRecorder(config: ReplayConfig, executor: Lazy<ScheduledExecutorService>, val postHogConfig: PostHogConfig) :
    ScreenRecorder(config, executor) {
    val decorViews = WeakHashMap<View, DecorViewRecord>()

    /** The number of draws seen. */
    @Volatile
    var draws = 0

    fun onDrawCallback() {
        draws++
    }
}
