/*
 * Drives card creation through two entry points, createPaymentMethodContinuation and
 * CardPaymentContinuation, each wrapping a CardFormHandler over a single-line card view. It checks
 * that every card problem comes back as the same error code from both. A key is saved through
 * PublishableKeyStore before the cases run. The @After hook nulls PaymentConfigHolder.instance so
 * that state set here does not leak into other tests.
 */
package payment

import app.payments.CardFormHandler
import app.payments.CardPaymentContinuation
import cards.PaymentCardField
import com.evdatra.loyalty.dutch_bros_forge.Reply
import com.olo.olopay.controls.PaymentCardDetailsSingleLineView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentconfig.PaymentConfigHolder

@RunWith(RobolectricTestRunner::class)
class CreatePaymentMethodTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Two-digit year one ahead of the current one, so the default expirations stay in the future
     * whenever the test runs. The modulo keeps the value in MM/YY form.
     */
    private val nextYear = (java.time.Year.now().value + 1) % 100

    /**
     * The defaults describe a valid card, so each case overrides only the field under test.
     */
    private fun cardView(number: String, expiration: String = "12/$nextYear", cvv: String = "123", postalCode: String = "97201") =
        PaymentCardDetailsSingleLineView(context).apply {
            p(PaymentCardField.CardNumber).setText(number)
            p(PaymentCardField.Expiration).setText(expiration)
            p(PaymentCardField.Cvv).setText(cvv)
            p(PaymentCardField.PostalCode).setText(postalCode)
        }

    @After
    fun clearKey() {
        PaymentConfigHolder.instance = null
    }

    @Test
    fun eachRefusalAnswersItsErrorCodeFromBothContinuations() = runBlocking {
        val pastYear = (java.time.Year.now().value - 1) % 100
        val thisYear = java.time.YearMonth.now()
        // Each pair holds a card view and the expected code prefix. The expired-card case uses
        // January of the current year, and it becomes null during January itself, when that date
        // is not yet past. The loop skips null views.
        val cases = listOf(
            cardView("4242424242424241") to "InvalidNumber",
            cardView("4242424242424242", "13/$nextYear") to "InvalidExpiration",
            cardView("4242424242424242", "12/$pastYear") to "InvalidExpiration",
            cardView("4242424242424242", "1/${thisYear.year % 100}").takeIf { thisYear.monthValue > 1 } to "ExpiredCard",
            cardView("4242424242424242", cvv = "1") to "InvalidCVV",
            cardView("4000000000000002") to "CardDeclined",
            cardView("4000000000000119") to "ProcessingError",
            cardView("4000000000006975") to "UnknownCardError",
            cardView("4242424242424242", postalCode = "#1") to "InvalidPostalCode",
            cardView("----") to "InvalidRequest",
        )
        // Both continuations answer each card.
        suspend fun replies(view: PaymentCardDetailsSingleLineView) = listOf(
            Reply().also { createPaymentMethodContinuation(CardFormHandler(view), it) },
            Reply().also { CardPaymentContinuation(CardFormHandler(view), it).invoke() },
        )
        // A key must be stored before any request is made. The same store is overwritten later for
        // the secret-key case.
        PublishableKeyStore.saveKey(context, "pk_test_abc")
        for ((view, code) in cases) {
            if (view == null) continue
            // Only the text before the first colon is compared, so the detail after the code may
            // vary.
            for (reply in replies(view)) assertEquals(code, reply.error!!.substringBefore(':'))
        }
        // The API refuses a secret key: both report an authentication error.
        PublishableKeyStore.saveKey(context, "sk_test_abc")
        // Here the whole reply text is compared, including the message after the code.
        for (reply in replies(cardView("4242424242424242"))) assertEquals("AuthenticationError: Invalid API Key provided: sk_test_abc", reply.toString())
    }
}
