/*
 * View model that only holds the SavedStateHandle passed to its constructor.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(handle: SavedStateHandle) : ViewModel() {
    val handle: SavedStateHandle = handle
}
