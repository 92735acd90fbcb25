// Stands in for Olo Pay's payment-method creator (its Stripe client): checks the key and card as Stripe's API does, then makes the method from a card or a Google Pay response, or throws the SDK's exceptions.
package app.payment.creation

import android.content.Context
import app.errors.AuthenticationException
import app.errors.CardException
import app.errors.InvalidRequestException
import app.parcel.PaymentMethod
import app.parcel.PaymentMethodCreateParams
import app.parcel.PaymentMethodProperties
import app.paymentsheet.AuthError
import app.paymentsheet.AuthenticationFailedException
import app.paymentsheet.RequestError
import app.responses.ErrorResponse
import linkmodel.CardBrandType
import paymentconfig.PaymentConfigHolder
import paymenthelper.PaymentHelper
import org.json.JSONObject
import payment.model.CreatePaymentMethodRequest
import payment.model.PaymentMethodDetails
import payment.model.PaymentMethodDetailsBuilder
import payment.model.PaymentMethodType
import wallets.GooglePayWalletInfo
import payments.bridge.PaymentConfigProvider
import java.time.YearMonth
import java.util.UUID

open class PaymentMethodCreator(val flags: Int) {
    /** [confirm] is kept for the call's form; this stand-in makes the method at once. */
    suspend fun create(context: Context, params: PaymentMethodCreateParams, confirm: Boolean): PaymentMethodDetails =
        create(context, CreatePaymentMethodRequest(params, PaymentMethodDetailsBuilder(PaymentMethodType.Card), null, null), confirm)

    suspend fun create(context: Context, request: CreatePaymentMethodRequest, confirm: Boolean): PaymentMethodDetails =
        request.builder.build(createMethod(request.params), request.googlePayData)

    protected fun createMethod(params: PaymentMethodCreateParams): PaymentMethod {
        val config = PaymentConfigHolder.instance ?: throw AuthenticationFailedException("No publishable key has been set")
        val key = (PaymentConfigProvider(config, 0).get() as PaymentHelper)() ?: ""
        if (!key.startsWith("pk_test_") && !key.startsWith("pk_live_")) {
            throw AuthenticationException(AuthError("Invalid API Key provided: $key"))
        }
        params.googlePayJson?.let { return googlePayMethod(it, key.startsWith("pk_live_")) }
        val number = params.number?.filter { it.isDigit() }
        if (number.isNullOrEmpty()) {
            throw InvalidRequestException(RequestError("Missing required param: card[number].", "card[number]"), null)
        }
        val month = params.expirationMonth ?: 0
        val year = params.expirationYear ?: 0
        val now = YearMonth.now()
        // These checks run locally, where the real client makes a network call to Stripe's API and
        // gets any refusal from it.
        val refusal = when {
            number.length !in 12..19 || !luhnValid(number) -> "incorrect_number"
            month !in 1..12 -> "invalid_expiry_month"
            // A two-digit year such as 30 is refused here, while Stripe's API takes two- or
            // four-digit years.
            year < now.year -> "invalid_expiry_year"
            YearMonth.of(year, month) < now -> "expired_card"
            params.cvc == null || params.cvc.length !in 3..4 || !params.cvc.all { it.isDigit() } -> "invalid_cvc"
            params.billingInfo?.address?.postalCode?.matches(Regex("[A-Za-z0-9 -]{3,10}")) == false -> "incorrect_zip"
            else -> testModeRefusals[number]
        }
        if (refusal != null) {
            throw CardException(ErrorResponse("Your card was refused: $refusal", refusal, if (refusal == "card_declined") "generic_decline" else null))
        }
        val card = PaymentMethod.Card(brandOf(number), number.takeLast(4), month, year, null, null)
        return PaymentMethod(newId(), properties = PaymentMethodProperties(year, month), livemode = key.startsWith("pk_live_"), card = card, billingInfo = params.billingInfo)
    }

    /** A method from a Google Pay response, whose token must be one Stripe made. */
    private fun googlePayMethod(json: JSONObject, livemode: Boolean): PaymentMethod {
        val data = json.getJSONObject("paymentMethodData")
        val token = JSONObject(data.getJSONObject("tokenizationData").getString("token"))
        val tokenId = token.optString("id")
        // Only the prefix is checked here, while the real client sends the token to Stripe's API,
        // which looks it up.
        if (!tokenId.startsWith("tok_")) {
            throw InvalidRequestException(RequestError("No such token: '$tokenId'", "card[token]"), null)
        }
        val info = data.getJSONObject("info")
        val network = info.optString("cardNetwork").lowercase()
        val brand = CardBrandType.entries.firstOrNull { it.name.lowercase() == network } ?: if (network == "amex") CardBrandType.AmericanExpress else CardBrandType.Unknown
        val address = info.optJSONObject("billingAddress")
        val billing = PaymentMethod.BillingInfo(address?.optString("name"), json.optString("email"), address?.optString("phoneNumber"),
            address?.let { PaymentMethod.Address(it.optString("postalCode"), it.optString("countryCode"), it.optString("address1"), it.optString("address2"), it.optString("locality"), it.optString("administrativeArea")) })
        val card = PaymentMethod.Card(brand, info.optString("cardDetails").takeLast(4), null, null, address?.optString("countryCode"), GooglePayWalletInfo(null))
        return PaymentMethod(newId(), livemode = livemode, card = card, billingInfo = billing)
    }

    /**
     * Made locally from a random UUID, while real ids are issued by Stripe's API.
     */
    private fun newId() = "pm_" + UUID.randomUUID().toString().replace("-", "").take(24)

    private fun luhnValid(number: String): Boolean = number.reversed().mapIndexed { index, char ->
        val digit = char - '0'
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum() % 10 == 0

    private fun brandOf(number: String): CardBrandType = when {
        number.startsWith("4") -> CardBrandType.Visa
        number.startsWith("34") || number.startsWith("37") -> CardBrandType.AmericanExpress
        number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> CardBrandType.MasterCard
        number.startsWith("6011") || number.startsWith("65") -> CardBrandType.Discover
        number.startsWith("35") -> CardBrandType.JCB
        number.startsWith("36") || number.startsWith("30") -> CardBrandType.DinersClub
        number.startsWith("62") -> CardBrandType.UnionPay
        else -> CardBrandType.Unknown
    }

    private companion object {
        /** Stripe's test-mode cards that its API refuses. */
        val testModeRefusals = mapOf("4000000000000002" to "card_declined", "4000000000000119" to "processing_error", "4000000000006975" to "card_velocity_exceeded")
    }
}
