/*
 * A view model whose dismiss call sets the dismissed flag to true.
 */
package app.verify

import androidx.lifecycle.ViewModel

class VerificationViewModel : ViewModel() {
    var dismissed = false

    fun dismiss() { dismissed = true }
}
