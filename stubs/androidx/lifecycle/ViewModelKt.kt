// Stand-in for androidx.lifecycle's viewModelScope (lifecycle-viewmodel-ktx): cancelled on clear.
@file:JvmName("ViewModelKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private const val VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        // Unlike androidx, no fallback when Dispatchers.Main is missing.
        getCloseable(VIEW_MODEL_SCOPE_KEY) as d2.a_2?
            ?: d2.a_2(SupervisorJob() + Dispatchers.Main.immediate).also { addCloseable(VIEW_MODEL_SCOPE_KEY, it) }
    }
