// Stand-in for com.stripe.android.shoppay.ShopPayActivity (Stripe): the Shop Pay screen, which takes its result and finishes.
package com.stripe.android.shoppay

import android.app.Activity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import shoppay.internal.ShopPayResult

open class ShopPayActivity : Activity() {
    val viewModelStore = ViewModelStore()
    val defaultViewModelCreationExtras: CreationExtras = MutableCreationExtras()
    var result: ShopPayResult? = null
        private set

    /** Delivers the result and finishes. */
    fun l(result: ShopPayResult) {
        this.result = result
        finish()
    }
}
