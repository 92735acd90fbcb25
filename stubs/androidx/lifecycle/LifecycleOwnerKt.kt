// Stand-in for androidx.lifecycle's lifecycleScope (lifecycle-runtime-ktx): one scope a lifecycle, cancelled when it is destroyed.
@file:JvmName("LifecycleOwnerKt")

package androidx.lifecycle

import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

private val scopes = WeakHashMap<Lifecycle, CoroutineScope>()

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = synchronized(scopes) {
        scopes.getOrPut(lifecycle) {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            // This observer is never removed; AndroidX's lifecycleScope removes it when it cancels
            // on destroy.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) scope.cancel()
            else lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.cancel() })
            scope
        }
    }
