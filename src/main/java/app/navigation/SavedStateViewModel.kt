package app.navigation

import androidx.lifecycle.g0_2
import androidx.lifecycle.ViewModel

/**
 * Keeps the constructor's handle unchanged. ViewModelInitializer kind 1 registers this class.
 */
class SavedStateViewModel(handle: g0_2) : ViewModel() {
    val handle: g0_2 = handle
}
