package analytics

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.TaskCompletion

/** The Flutter analytics plugin: holds the app's FirebaseAnalytics and hands task outcomes on. */
class AnalyticsHolder(@JvmField val analytics: FirebaseAnalytics) {
    companion object {
        /** Completes [completion] with the task's result, or its exception when it failed. */
        @JvmStatic
        fun forwardResult(task: Task<Any?>, completion: TaskCompletion) {
            if (task.isSuccessful) completion.setResult(task.result) else completion.setException(task.exception!!)
        }

        /** Completes [completion] without a value when the task succeeded, or with its exception. */
        @JvmStatic
        fun forwardCompletion(task: Task<Any?>, completion: TaskCompletion) {
            if (task.isSuccessful) completion.setResult(null) else completion.setException(task.exception!!)
        }
    }
}
