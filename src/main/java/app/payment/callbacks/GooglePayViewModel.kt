/*
 * Builds a Google Pay payment request from the launcher arguments and merchant config, then turns
 * the wallet's response into a payment method. loadPaymentData maps the checkout status to a price
 * status and checkout option, asks the provider's repository for the request JSON, appends
 * formatted display items and returns the wallet Task. The caller resolves that Task and passes
 * the PaymentData to handlePaymentData. handlePaymentData pulls the token, card, address and
 * contact fields into a GooglePaymentData, creates and confirms the payment method, and reports
 * the outcome as PaymentSuccess or PaymentFailure. Both methods read the same
 * PaymentsClientProvider config.
 */
package app.payment.callbacks

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.SavedStateHandle
import app.errors.DefaultApiErrorException
import app.errors.InvalidRequestException
import app.parcel.PaymentMethodCreateParams
import app.payment.creation.PaymentMethodCreator
import app.payment.model.BillingAddress
import app.payment.model.CardBrand
import app.payment.model.CheckoutStatus
import app.payment.model.GooglePayError
import app.payment.model.GooglePayErrorType
import app.payment.model.PaymentFailure
import app.payment.model.PaymentResult
import app.payment.model.PaymentSuccess
import app.payment.request.BillingAddressFormat
import app.payment.request.BillingAddressParameters
import app.payment.request.CheckoutOption
import app.payment.request.MerchantInfo
import app.payment.request.TotalPriceStatus
import app.payment.request.TransactionInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Base64
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONObject
import payment.model.CreatePaymentMethodRequest
import payment.model.PaymentMethodDetailsBuilder
import payment.model.PaymentMethodType

internal class GooglePayViewModel(
    private val launcherArgs: GooglePayLauncherArgs,
    private val savedStateHandle: SavedStateHandle,
    private val clientProvider: PaymentsClientProvider,
) : ViewModel() {
    private val liveData = MutableLiveData<PaymentResult>()

    /**
     * Observers get a new value only when it differs by equals from the last one, so a repeated
     * identical result is not delivered again.
     */
    val googlePayResult = liveData.distinctUntilChanged()

    fun loadPaymentData(): Task<PaymentData> {
        val args = this.launcherArgs
        val transactionId = args.transactionId
        val price = args.amount
        val client = this.clientProvider
        val checkoutStatus = args.checkoutStatus
        val totalPriceLabel = args.totalPriceLabel
        val paymentsClient = client.getPaymentsClient()
        val currencyCode = client.config.currency.code
        // FinalImmediatePurchase still reports a Final price status; it differs from Final only in
        // the checkout option chosen below.
        val totalPriceStatus = when (checkoutStatus) {
            CheckoutStatus.Estimated -> TotalPriceStatus.Estimated
            CheckoutStatus.Final -> TotalPriceStatus.Final
            CheckoutStatus.FinalImmediatePurchase -> TotalPriceStatus.Final
        }
        val countryCode = client.config.countryCode
        val checkoutOption = when (checkoutStatus) {
            CheckoutStatus.Estimated -> CheckoutOption.Default
            CheckoutStatus.Final -> CheckoutOption.Default
            CheckoutStatus.FinalImmediatePurchase -> CheckoutOption.CompleteImmediatePurchase
        }
        val transactionInfo = TransactionInfo(currencyCode, totalPriceStatus, countryCode, transactionId, price, totalPriceLabel, checkoutOption)
        val merchantInfo = MerchantInfo(client.config.merchantId)
        // The billing address is always requested; config chooses between full and minimal format
        // and whether a phone number comes with it.
        val billingAddressFormat = if (client.config.fullAddress) BillingAddressFormat.Full else BillingAddressFormat.Min
        val phoneNumberRequired = client.config.phoneRequired
        val billingAddressParameters = BillingAddressParameters(true, billingAddressFormat, phoneNumberRequired)
        val emailRequired = client.config.emailRequired
        val containsDisplayItems = true
        // containsDisplayItems is passed as true even when args.displayItems is null or empty and
        // nothing is added below.
        val requestJson = client.repository.build(transactionInfo, billingAddressParameters, emailRequired, merchantInfo, containsDisplayItems)
        val displayItems = args.displayItems
        if (displayItems != null && displayItems.isNotEmpty()) {
            val invoiceItems = JSONArray()
            for (item in displayItems) {
                val currency = client.config.currency
                val currencyCodeInstance = Currency.getInstance(currency.code)
                val itemJson = JSONObject().put("label", item.label)
                val defaultFractionDigits = currencyCodeInstance.defaultFractionDigits
                val amount = item.amount
                // The pattern is sized from the digit count of the minor-unit amount. For an
                // integer amount of 12345 with two fraction digits, the length is 5, three '#'
                // plus '.00' give ###.00, and the output is 123.45. For 5, the length is 1,
                // repeat(-1) adds nothing, and the pattern becomes 0.00, giving 0.05.
                val significantDigits = abs(amount).toString().length
                val integerFractionDigits = significantDigits - defaultFractionDigits
                val pattern = StringBuilder()
                repeat(integerFractionDigits) {
                    pattern.append('#')
                }
                // Keeps a zero before the point when there are no integer digits, as in 0.05
                // rather than .05.
                if (significantDigits <= defaultFractionDigits) {
                    pattern.append('0')
                }
                // A currency without minor units gets no decimal point, which DecimalFormat would
                // always show.
                if (defaultFractionDigits > 0) {
                    pattern.append('.')
                }
                repeat(defaultFractionDigits) {
                    pattern.append('0')
                }
                // Locale.ROOT fixes '.' as the decimal separator whatever the device locale, and
                // grouping is turned off so no separators appear in the price string; a negative
                // amount gets DecimalFormat's default minus prefix.
                val format = DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT))
                format.setCurrency(currencyCodeInstance)
                format.isGroupingUsed = false
                val amountString = format.format(amount / 10.0.pow(defaultFractionDigits.toDouble()))
                val invoiceItem = itemJson
                    .put("price", amountString)
                    .put("type", item.type.value)
                    .put("status", item.status.value)
                invoiceItems.put(invoiceItem)
            }
            // requestJson must already contain a transactionInfo object, otherwise getJSONObject
            // throws JSONException.
            requestJson.getJSONObject("transactionInfo").put("displayItems", invoiceItems)
        }
        return paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(requestJson.toString()))
    }

    suspend fun handlePaymentData(
        context: Context,
        data: PaymentData,
    ): PaymentResult {
        // All parsing before the runCatching block runs unguarded, so a response without
        // paymentMethodData, info, tokenizationData or token throws JSONException to the caller
        // instead of returning PaymentFailure.
        val json = data.toJson()
        val jsonObject = JSONObject(json)
        val createParams = PaymentMethodCreateParams.fromGooglePayJson(jsonObject)
        val config = this.clientProvider.config
        val paymentMethodData = jsonObject.getJSONObject("paymentMethodData")
        val info = paymentMethodData.getJSONObject("info")
        val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
        val token = tokenizationData.getString("token")
        // The token must itself be JSON; it is re-serialized by JSONObject, encoded as UTF-8 and
        // then as URL-safe Base64 with padding.
        val tokenEncoded = Base64.getUrlEncoder().encodeToString(JSONObject(token).toString().toByteArray(Charsets.UTF_8))
        // Optional fields read through get fall back to an empty string, or to null for
        // billingAddress, when the key is absent.
        val cardDetails = (try { info.get("cardDetails") } catch (e: Exception) { "" }) as String
        val billingAddressJson = (try { info.get("billingAddress") } catch (e: Exception) { null }) as JSONObject?
        val description = (try { paymentMethodData.get("description") } catch (e: Exception) { "" }) as String
        val network = (try { info.get("cardNetwork") } catch (e: Exception) { "" }) as String
        // Matching is case-insensitive; DISCOVER, UNIONPAY, JCB and DINERSCLUB all map to
        // Discover, INTERAC and CARTESBANCAIRES to Unsupported, and an empty or unlisted network
        // to Unknown.
        val cardType = when (network.uppercase()) {
            "VISA" -> CardBrand.Visa
            "AMEX" -> CardBrand.AmericanExpress
            "MASTERCARD" -> CardBrand.MasterCard
            "INTERAC" -> CardBrand.Unsupported
            "DISCOVER", "UNIONPAY", "JCB", "DINERSCLUB" -> CardBrand.Discover
            "CARTESBANCAIRES" -> CardBrand.Unsupported
            else -> CardBrand.Unknown
        }
        // Prefer the last group of exactly four digits, else the last four digits of the final longer group
        val digitGroups = Regex("[0-9]{4,}").findAll(cardDetails.trim())
        // For "Visa 4111 22223333" the four-digit group 4111 wins; for "•••• 12345678" there is
        // none, so the result is 5678; with no run of four or more digits lastFour is empty.
        val last4 = if (digitGroups.any { it.value.length == 4 }) {
            digitGroups.last { it.value.length == 4 }.value
        } else if (digitGroups.any { it.value.length > 4 }) {
            digitGroups.last().value.takeLast(4)
        } else {
            ""
        }
        // A missing billingAddress yields an address built from two empty strings rather than
        // null.
        val billingAddress = if (billingAddressJson == null) {
            BillingAddress("", "")
        } else {
            BillingAddress(
                postalCode = (try { billingAddressJson.get("postalCode") } catch (e: Exception) { "" }) as String,
                countryCode = (try { billingAddressJson.get("countryCode") } catch (e: Exception) { "" }) as String,
                addressLine1 = (try { billingAddressJson.get("address1") } catch (e: Exception) { "" }) as String,
                addressLine2 = (try { billingAddressJson.get("address2") } catch (e: Exception) { "" }) as String,
                addressLine3 = (try { billingAddressJson.get("address3") } catch (e: Exception) { "" }) as String,
                locality = (try { billingAddressJson.get("locality") } catch (e: Exception) { "" }) as String,
                administrativeArea = (try { billingAddressJson.get("administrativeArea") } catch (e: Exception) { "" }) as String,
                sortingCode = (try { billingAddressJson.get("sortingCode") } catch (e: Exception) { "" }) as String
            )
        }
        val email = (try { jsonObject.get("email") } catch (e: Exception) { "" }) as String
        // Name and phone number come from inside the billing address object and are empty when it
        // is absent or lacks the key.
        val name = billingAddressJson?.let { jo -> (try { jo.get("name") } catch (e: Exception) { "" }) as String? ?: "" } ?: ""
        val phoneNumber = billingAddressJson?.let { jo -> (try { jo.get("phoneNumber") } catch (e: Exception) { "" }) as String? ?: "" } ?: ""
        val paymentData = GooglePaymentData(
            token = tokenEncoded,
            description = description,
            cardType = cardType,
            cardDetails = cardDetails,
            lastFour = last4,
            billingAddress = billingAddress,
            email = email,
            name = name,
            phoneNumber = phoneNumber
        )
        // Any exception thrown while creating and confirming the method becomes a PaymentFailure
        // instead of propagating.
        return runCatching {
                PaymentMethodCreator(5).create(
                    context = context,
                    request = CreatePaymentMethodRequest(
                        createParams,
                        PaymentMethodDetailsBuilder(PaymentMethodType.GooglePay).apply { this.config = config },
                        paymentData,
                        config
                    ),
                    confirm = true
                )
            }
            .fold(
                onSuccess = { method ->
                    PaymentSuccess(method)
                },
                onFailure = { exception ->
                    val error = GooglePayError(
                        wrapped = exception,
                        type = if (exception is DefaultApiErrorException) {
                            // The first matching exception type sets the error type: API errors
                            // count as network errors, invalid requests as developer errors, and
                            // anything else as internal.
                            GooglePayErrorType.NetworkError
                        } else if (exception is InvalidRequestException) {
                            GooglePayErrorType.DeveloperError
                        } else {
                            GooglePayErrorType.InternalError
                        }
                    )

                    PaymentFailure(error)
                }
            )
    }
}
