/*
 * Whatever class is asked for, create builds a GooglePayViewModel from the args' payment, a
 * saved-state handle taken from the creation extras, and the client provider.
 */
package wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.payment.callbacks.GooglePayViewModel
import app.payment.callbacks.PaymentsClientProvider
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import kotlin.reflect.KClass

/** Makes the Google Pay launcher's view model for [args], with the payments client of [clientProvider]. */
internal class LauncherFactory(val args: GooglePayLauncherActivity.Args, val clientProvider: PaymentsClientProvider) : ViewModelProvider.Factory {
    /**
     * T is erased, so this cast is not checked here; callers must ask for GooglePayViewModel or
     * one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        GooglePayViewModel(args.payment, extras.createSavedStateHandle(), clientProvider) as T
}
