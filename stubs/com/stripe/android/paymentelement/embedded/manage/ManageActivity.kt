// Stand-in for Stripe's embedded ManageActivity: n() gives its view model, whose BACK finishes the activity.
package com.stripe.android.paymentelement.embedded.manage

import android.app.Activity
import manage.ManageStateHolder
import manage.ManageUiState
import manage.ManageViewModel

class ManageActivity : Activity() {
    private val viewModel = ManageViewModel(ManageStateHolder(ManageUiState(false))) { finish() }

    fun n(): ManageViewModel = viewModel
}
