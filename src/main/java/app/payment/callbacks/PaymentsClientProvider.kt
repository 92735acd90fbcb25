/*
 * Lazily creates one Wallet PaymentsClient on the application context, choosing the test or
 * production environment from config, and holds the builder that produces Google Pay request JSON.
 */
package app.payment.callbacks

import android.content.Context
import app.api.ApiCallHolder
import app.payment.model.GooglePayConfig
import app.payment.model.GooglePayEnvironment
import app.payment.request.ApiLogger
import app.payment.request.PaymentDataRequestBuilder
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

internal class PaymentsClientProvider(context: Context, var config: GooglePayConfig) {
    private val context = context.applicationContext

    val repository = PaymentDataRequestBuilder(ApiCallHolder(context), false, ApiLogger.DEFAULT)
    private var paymentsClient: PaymentsClient? = null

    /**
     * The client is built on first call and cached, so a later change to config.environment does
     * not affect it.
     */
    fun getPaymentsClient(): PaymentsClient {
        if (this.paymentsClient == null) {
            val environment = if (this.config.environment == GooglePayEnvironment.Test) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION
            val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(environment).build()
            this.paymentsClient = Wallet.getPaymentsClient(this.context, walletOptions)
        }
        return this.paymentsClient!!
    }
}
