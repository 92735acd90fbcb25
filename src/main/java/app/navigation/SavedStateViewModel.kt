package app.navigation

import androidx.lifecycle.g0_2
import androidx.lifecycle.p0_2

/**
 * Keeps the constructor's handle unchanged. ViewModelInitializer kind 1 registers this class.
 */
class SavedStateViewModel(handle: g0_2) : p0_2() {
    val handle: g0_2 = handle
}
