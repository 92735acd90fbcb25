package viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r0_2
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelProvider.create under the tree's name. */
object ModelProviders {
    fun create(owner: ViewModelStoreOwner, factory: r0_2): ViewModelProvider = ViewModelProvider.create(owner, factory)
}
