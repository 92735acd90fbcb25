package app.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.events.LaunchResult
import app.launchevents.LaunchRequest

/** Starts outside flows through [launcher] and hands their results to [onResult]; flags live in [savedState]. */
class LauncherViewModel(
    val savedState: SavedStateHandle,
    val launcher: suspend (LaunchRequest) -> Unit,
    val onResult: suspend (LaunchResult) -> Unit
) : ViewModel()
