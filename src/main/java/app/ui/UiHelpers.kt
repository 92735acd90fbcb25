package app.ui

import androidx.lifecycle.ViewModel

object UiHelpers {
    /** A new instance of the model class, through its no-argument constructor. */
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
