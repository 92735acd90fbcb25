/*
 * Forwards to ViewModelProvider.create, which builds a provider over the owner's store using the
 * given factory.
 */
package viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelProvider.create under the tree's name. */
object ModelProviders {
    fun create(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider.create(owner, factory)
}
