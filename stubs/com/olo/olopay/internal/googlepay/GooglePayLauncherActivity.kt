// Stands in for Olo Pay's Google Pay launcher activity: started with its arguments (c), it makes its view model (m) through the tree's factory, asks Google Pay for the payment data and finishes with the result (l), which the launcher's callback hears.
package com.olo.olopay.internal.googlepay

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.payment.callbacks.GooglePayLauncherArgs
import app.payment.callbacks.GooglePayViewModel
import app.payment.callbacks.handlePaymentResult
import app.payment.model.GooglePayConfig
import app.payment.model.PaymentResult
import dispatch.TaskCallable
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import wallet.LauncherFactory

open class GooglePayLauncherActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    /** The merchant's Google Pay settings and the payment to take. */
    @Parcelize
    class Args(val settings: GooglePayConfig, val payment: GooglePayLauncherArgs) : Parcelable

    lateinit var c: Args
    internal lateinit var viewModel: GooglePayViewModel
    var result: PaymentResult? = null
    private val registry = LifecycleRegistry(this)
    override val viewModelStore = ViewModelStore()
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().also { it[SAVED_STATE_REGISTRY_OWNER_KEY] = this }

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION") // the typed form needs API 33
        c = intent.getParcelableExtra(EXTRA_ARGS)!!
        enableSavedStateHandles()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        viewModel = ViewModelProvider.create(this, TaskCallable(this, 1).invoke() as LauncherFactory)[GooglePayViewModel::class]
        val paymentData = viewModel.loadPaymentData().result
        lifecycleScope.launch { handlePaymentResult(paymentData) }
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    internal fun m(): GooglePayViewModel = viewModel

    /** Finishes with [result], which the launcher's callback hears. */
    fun l(result: PaymentResult) {
        this.result = result
        onResult?.invoke(result)
        finish()
    }

    companion object {
        const val EXTRA_ARGS = "args"

        /** The launcher's result callback. */
        @JvmStatic
        var onResult: ((PaymentResult) -> Unit)? = null
    }
}
