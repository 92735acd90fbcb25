package viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.r0_2
import androidx.lifecycle.v0_2

/** ViewModelProvider.create under the tree's name. */
object ModelProviders {
    fun create(owner: v0_2, factory: r0_2): ViewModelProvider = ViewModelProvider.create(owner, factory)
}
