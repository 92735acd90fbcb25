package unnamed

import com.google.android.gms.tasks.TaskCompletionSource

/** A TaskCompletionSource under the name the callbacks give it. */
class TaskCompletion : TaskCompletionSource<Any?>()
