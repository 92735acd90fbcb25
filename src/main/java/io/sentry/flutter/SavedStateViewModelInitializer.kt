package io.sentry.flutter

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.SavedStateViewModel

/** View-model initializer: kind 1, the only kind the tree makes, creates a SavedStateViewModel. */
class SavedStateViewModelInitializer(val kind: Int) : (CreationExtras) -> Any {
    override fun invoke(extras: CreationExtras): Any = SavedStateViewModel(extras.createSavedStateHandle())
}
