// Stands in for Stripe's Wallet.GooglePayWallet: the card came from Google Pay.
package wallets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GooglePayWalletInfo(val dynamicLast4: String?) : Parcelable
