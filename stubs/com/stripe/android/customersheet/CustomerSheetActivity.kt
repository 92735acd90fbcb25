// Stand-in for com.stripe.android.customersheet.CustomerSheetActivity (Stripe): the sheet's host, holding its view model.
package com.stripe.android.customersheet

import android.app.Activity
import app.selmenix.SelmeNixHolder
import app.soltavex.SelmeNixViewModel

open class CustomerSheetActivity : Activity(), SelmeNixHolder {
    lateinit var selmeNixViewModel: SelmeNixViewModel

    override fun viewModel(): SelmeNixViewModel = selmeNixViewModel

    /** The view model (shipped name). */
    fun m(): SelmeNixViewModel = viewModel()
}
