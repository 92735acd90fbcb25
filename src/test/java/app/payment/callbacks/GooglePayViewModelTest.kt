/*
 * Checks GooglePayViewModel against the test client held by PaymentsClientProvider.
 * loadPaymentData builds a request from the config and the launcher args. handlePaymentData turns
 * the returned payment data either into a success carrying the card and address, or into a failure
 * typed by what went wrong. A publishable key is saved before each test handles data. The shared
 * PaymentConfigHolder is cleared afterwards, so one test's key cannot leak into the next.
 */
package app.payment.callbacks

import androidx.lifecycle.SavedStateHandle
import app.payment.model.CheckoutStatus
import app.payment.model.GooglePayConfig
import app.payment.model.GooglePayEnvironment
import app.payment.model.GooglePayErrorType
import app.payment.model.GooglePayLineItem
import app.payment.model.GooglePayLineItemStatus
import app.payment.model.GooglePayLineItemType
import app.payment.model.PaymentFailure
import app.payment.model.PaymentSuccess
import app.payment.model.BillingAddress
import cards.PaymentCardBrand
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.WalletConstants
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PublishableKeyStore
import paymentconfig.PaymentConfigHolder
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class GooglePayViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The config asks for full address, email and phone, which the request checks read back.
     */
    private val config = GooglePayConfig(GooglePayEnvironment.Test, "Coffee", "US", fullAddress = true, emailRequired = true, phoneRequired = true)

    /**
     * The view model and the test share one provider, so the test reads the same client the view
     * model sent its request to.
     */
    private val provider = PaymentsClientProvider(context, config)

    private fun viewModel(args: GooglePayLauncherArgs = GooglePayLauncherArgs(500, CheckoutStatus.Final, "Total")) =
        GooglePayViewModel(args, SavedStateHandle(emptyMap()), provider)

    @After
    fun clearKey() {
        // PaymentConfigHolder is process-wide state, so leaving it set would change the outcome of
        // the next test.
        PaymentConfigHolder.instance = null
    }

    @Test
    fun requestCarriesTheConfigAndLinesFormattedFromMinorUnits() {
        PublishableKeyStore.saveKey(context, "pk_test_gp")
        // Amounts are in minor units: 12345 becomes 123.45, 5 becomes 0.05 and -250 becomes -2.50,
        // so negative amounts and amounts under one unit still get two decimals.
        val items = listOf(12345L, 5L, -250L).map { GooglePayLineItem("Line", it, GooglePayLineItemType.Tax, GooglePayLineItemStatus.Pending) }
        val viewModel = viewModel(GooglePayLauncherArgs(12345, CheckoutStatus.FinalImmediatePurchase, "Total", "tx-1", items))
        viewModel.loadPaymentData()
        val client = provider.getPaymentsClient()
        assertEquals(WalletConstants.ENVIRONMENT_TEST, client.environment)
        val request = JSONObject(client.requests.single().toJson())
        val transaction = request.getJSONObject("transactionInfo")
        // FinalImmediatePurchase maps to FINAL price status together with the
        // COMPLETE_IMMEDIATE_PURCHASE checkout option.
        assertEquals(listOf("FINAL", "COMPLETE_IMMEDIATE_PURCHASE", "123.45", "tx-1"), listOf("totalPriceStatus", "checkoutOption", "totalPrice", "transactionId").map(transaction::getString))
        val lines = transaction.getJSONArray("displayItems")
        assertEquals(listOf("123.45", "0.05", "-2.50"), (0 until lines.length()).map { lines.getJSONObject(it).getString("price") })
        assertEquals("TAX PENDING", lines.getJSONObject(0).let { it.getString("type") + " " + it.getString("status") })
        val card = request.getJSONArray("allowedPaymentMethods").getJSONObject(0).getJSONObject("parameters")
        // fullAddress gives address format FULL, and phoneRequired sets phoneNumberRequired.
        assertEquals("FULL true", card.getJSONObject("billingAddressParameters").let { it.getString("format") + " " + it.getBoolean("phoneNumberRequired") })
    }

    @Test
    fun paymentDataBecomesTheMethodWithTheAccountsCardAndAddress() = runBlocking {
        PublishableKeyStore.saveKey(context, "pk_test_gp")
        val viewModel = viewModel()
        val client = provider.getPaymentsClient()
        // This JSON is what the test client returns as payment data; only the last four characters
        // of cardDetails are kept, so "12345678" gives "5678".
        client.account = JSONObject().put("cardNetwork", "JCB").put("cardDetails", "12345678").put("email", "ann@example.com")
            .put("billingAddress", JSONObject().put("name", "Ann").put("postalCode", "97201").put("countryCode", "US").put("locality", "Portland"))
        val details = (viewModel.handlePaymentData(context, viewModel.loadPaymentData().result) as PaymentSuccess).method
        val googlePay = details.googlePay!!
        assertEquals(listOf(PaymentCardBrand.Discover, "5678", "ann@example.com", "Ann"), listOf(googlePay.cardType, googlePay.lastFour, googlePay.email, googlePay.name))
        assertEquals(BillingAddress("97201", "US", locality = "Portland"), googlePay.billingAddress)
        // The token is URL-safe base64 of a JSON object whose id starts with tok_.
        val token = JSONObject(String(Base64.getUrlDecoder().decode(googlePay.token)))
        assertEquals(true, token.getString("id").startsWith("tok_"))
        // The billing locality is also copied onto the method's address.
        assertEquals("Portland", details.address.locality)
    }

    @Test
    fun creationFailuresMapToTheirErrorTypes() = runBlocking {
        // The token id "bad" makes creating the payment method fail, so the asserted failure types
        // show how creation errors are mapped.
        val data = PaymentData(JSONObject().put("paymentMethodData", JSONObject().put("info", JSONObject().put("cardNetwork", "VISA"))
            .put("tokenizationData", JSONObject().put("token", JSONObject().put("id", "bad").toString()))).toString())
        PublishableKeyStore.saveKey(context, "pk_test_gp")
        // With a key present, the bad token is reported as DeveloperError.
        assertEquals(GooglePayErrorType.DeveloperError, (viewModel().handlePaymentData(context, data) as PaymentFailure).error.type)
        PaymentConfigHolder.instance = null
        // With the config holder cleared, the same data gives InternalError instead.
        assertEquals(GooglePayErrorType.InternalError, (viewModel().handlePaymentData(context, data) as PaymentFailure).error.type)
    }
}
