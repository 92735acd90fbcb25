package wallets

import metadata.WalletKind
import sheet.GooglePayConfig
import wallet.WalletButtonType
import wallet.WalletState

class LinkButton(val email: String?, val enabled: Boolean, val onClick: () -> Unit)

class GooglePayButton(val buttonType: WalletButtonType, val enabled: Boolean, val isSetup: Boolean, val onClick: () -> Unit)

object WalletsStates {
    /**
     * Link shows when it is available and "link" is among the payment method types; Google Pay
     * when wallets are ready and Google Pay is configured. None showing gives null.
     */
    fun create(
        linkAvailable: Boolean?,
        linkEmail: String?,
        walletsReady: Boolean,
        buttonType: WalletButtonType,
        buttonsEnabled: Boolean,
        paymentMethodTypes: List<String>,
        googlePayConfig: GooglePayConfig?,
        onGooglePay: () -> Unit,
        onLink: () -> Unit,
        isSetup: Boolean,
        kinds: List<WalletKind>,
    ): WalletState? {
        val link = if (linkAvailable == true && "link" in paymentMethodTypes && WalletKind.Link in kinds) {
            LinkButton(linkEmail, buttonsEnabled, onLink)
        } else null
        val googlePay = if (walletsReady && googlePayConfig != null && WalletKind.GooglePay in kinds) {
            GooglePayButton(buttonType, buttonsEnabled, isSetup, onGooglePay)
        } else null
        return if (link == null && googlePay == null) null else WalletState(link, googlePay)
    }
}
