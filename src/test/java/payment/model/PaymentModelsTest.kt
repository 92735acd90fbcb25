/*
 * Covers the parcelable payment models. PaymentMethodDetails derives its postal address and brand
 * from a PaymentMethod, optional Google Pay data and billing-collection flags. The tests also
 * check how it and CvvTokenHolder print and survive a Parcel write and read, and how
 * WalletSelectionStore filters entries, picks a selection and notifies its listener. All cases
 * share one card, address and method, varied with copy().
 */
package payment.model

import android.os.Parcel
import app.parcel.CvvToken
import app.parcel.PaymentMethod
import app.payment.callbacks.GooglePaymentData
import app.payment.model.BillingAddress
import billing.BillingCollection
import cards.PaymentCardBrand
import checkout.PostalAddress
import checkout.WalletType
import linkmodel.CardBrandType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wallets.GooglePayWalletInfo

@RunWith(RobolectricTestRunner::class)
class PaymentModelsTest {
    private val card = PaymentMethod.Card(CardBrandType.JCB, "0005", 4, 2031, "DE", GooglePayWalletInfo("0005"))
    private val address = PaymentMethod.Address("10115", "", "Main 1", "Floor 2", "Berlin", "BE")
    private val method = PaymentMethod("pm_1", livemode = true, card = card, billingInfo = PaymentMethod.BillingInfo("Ann", "ann@example.com", "555", address))

    /**
     * Writes, rewinds to position 0, reads, then recycles the parcel. Without the rewind the read
     * would start after the written data.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun detailsAddressFollowsTheBillingRules() {
        // With no collection flags the full billing address comes through, with "DE" taken from
        // the card as the country.
        assertEquals(PostalAddress("10115", "DE", "Main 1", "Floor 2", "", "Berlin", "BE"), PaymentMethodDetails(method, null, null).address)
        // With these flags, only the postal code and the country are kept.
        assertEquals(PostalAddress("10115", "DE"), PaymentMethodDetails(method, null, BillingCollection(true, true, true, false)).address)
        // Without billing info the postal code is empty but the card's country still fills the
        // country field. With neither card nor billing info, both fields are empty.
        assertEquals(PostalAddress("", "DE"), PaymentMethodDetails(method.copy(billingInfo = null), null, null).address)
        assertEquals(PostalAddress("", ""), PaymentMethodDetails(method.copy(card = null, billingInfo = null), null, null).address)
    }

    @Test
    fun detailsTextAndParcelRoundTrip() {
        // The Google Pay brand, Discover, shows as cardType even though the card itself is JCB.
        val googlePay = GooglePaymentData("dG9r", "JCB •••• 0005", PaymentCardBrand.Discover, "0005", "0005", BillingAddress("10115", "DE"), "a@b.c", "Ann", "555")
        val details = PaymentMethodDetails(method, googlePay, BillingCollection(true, false, true, true))
        val text = details.toString()
        // Under these collection flags, email prints empty even though both the billing info and
        // the Google Pay data carry one. livemode true prints environment=Production.
        for (part in listOf("id=pm_1", "cardType=Discover", "googlePayCardDescription=JCB •••• 0005", "fullName=Ann", "email=,", "phoneNumber=555", "isGooglePay=true", "environment=Production", "    locality=Berlin")) {
            assertTrue(part, text.contains(part))
        }
        // A card's saved details have no equality of their own: the rest must come back equal.
        val restored = roundTrip({ details.writeToParcel(it, 0) }, PaymentMethodDetails.CREATOR::createFromParcel)
        // savedDetails is copied back from the original before comparing, as the comment above
        // explains. googlePay, cardInfo and address must round-trip unchanged.
        assertEquals(details, PaymentMethodDetails(restored.paymentMethod.copy(savedDetails = method.savedDetails), restored.googlePay, restored.cardInfo, restored.address))
        // A card-less method with UnexpectedDetails round-trips whole, and its brand falls back to
        // Unknown.
        val bare = PaymentMethodDetails(method.copy(card = null, savedDetails = app.parcel.UnexpectedDetails), null, null)
        assertEquals(bare, roundTrip({ bare.writeToParcel(it, 0) }, PaymentMethodDetails.CREATOR::createFromParcel))
        assertEquals(PaymentCardBrand.Unknown, bare.brand)
    }

    @Test
    fun cvvTokenHolderTextAndParcelRoundTrip() {
        val holder = CvvTokenHolder(CvvToken("cvctok_1", false))
        // A token with livemode false prints environment=Test.
        assertEquals("payment.model.CvvTokenHolder(id=cvctok_1, environment=Test)", holder.toString())
        assertEquals(holder, roundTrip({ holder.writeToParcel(it, 0) }, CvvTokenHolder.CREATOR::createFromParcel))
    }

    @Test
    fun walletStoreFiltersSelectsAndNotifiesOnChange() {
        val heard = mutableListOf<Boolean>()
        val store = WalletSelectionStore().apply { listener = events.EmptyStateListener { heard += it } }
        // A linked map keeps insertion order, which the filtered key lists below depend on.
        store.entries = linkedMapOf(WalletType.GooglePay to WalletState(false, false, true, false), WalletType.Link to WalletState(false, true, true, true))
        // Passing false keeps both entries. Passing true keeps only Link, which is also the
        // selected key.
        assertEquals(listOf(WalletType.GooglePay, WalletType.Link), store.filterEntries(false).keys.toList())
        assertEquals(listOf(WalletType.Link), store.filterEntries(true).keys.toList())
        assertEquals(WalletType.Link, store.getSelectedKey())
        // Two notify calls surround the entry change, yet the listener hears a single event, true.
        // After the change, the lone Link entry with different flags leaves no selected key.
        store.notifyIfChanged(false)
        store.entries = mapOf(WalletType.Link to WalletState(true, true, true, false))
        assertEquals(null, store.getSelectedKey())
        store.notifyIfChanged(false)
        assertEquals(listOf(true), heard)
    }
}
