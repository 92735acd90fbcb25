package app.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.g0_2
import app.events.LaunchResult
import app.launchevents.LaunchRequest

/** Starts outside flows through [launcher] and hands their results to [onResult]; flags live in [savedState]. */
class LauncherViewModel(
    val savedState: g0_2,
    val launcher: suspend (LaunchRequest) -> Unit,
    val onResult: suspend (LaunchResult) -> Unit
) : ViewModel()
