// Stand-in for androidx.lifecycle's HasDefaultViewModelProviderFactory: the extras view models are made with.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelCreationExtras: CreationExtras
}
