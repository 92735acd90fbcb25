/*
 * Factory that ignores the creation extras and passes every requested class to
 * UiHelpers.createViewModel, so all construction logic lives there.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.UiHelpers
import kotlin.reflect.KClass

object ViewModelScopeFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return UiHelpers.createViewModel(modelClass.java)
    }
}
