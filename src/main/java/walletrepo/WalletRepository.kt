package walletrepo

import app.payment.model.GooglePayEnvironment
import com.google.android.gms.wallet.PaymentsClient

/** Makes a payments client for an environment. */
fun interface PaymentsClientFactory {
    fun create(environment: GooglePayEnvironment): PaymentsClient
}

/** Where a wallet repository gets its client. */
class WalletClientSource(val clientFactory: PaymentsClientFactory, val environment: GooglePayEnvironment)

/** Google Pay through [client]. */
class WalletRepository(val client: PaymentsClient)
