/*
 * Checks that PaymentCardDetailsForm updates its card brand and its validity as field text
 * changes, and that losing focus refreshes error display. It also pins the case numbers in
 * CardTypeSwitchMap.
 */
package app.payment.form

import cards.PaymentCardBrand
import cards.PaymentCardField
import com.olo.olopay.controls.PaymentCardDetailsForm
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardFormTest {
    @Test
    fun fieldEditsAndFocusRefreshTheForm() {
        val form = PaymentCardDetailsForm(RuntimeEnvironment.getApplication())
        form.field(PaymentCardField.CardNumber).setText("3714")
        // The brand is already detected from the four-digit prefix "3714", before the number is
        // complete.
        assertEquals(PaymentCardBrand.AmericanExpress, form.cardBrand)
        for (field in listOf(PaymentCardField.Expiration, PaymentCardField.Cvv)) form.field(field).setText("1")
        // Without a postal code the form is still invalid, even though the other fields have text.
        assertEquals(false, form.isValid)
        form.field(PaymentCardField.PostalCode).setText("97201")
        assertEquals(true, form.isValid)
        form.field(PaymentCardField.Cvv).text.clear()
        // Leaving the cleared CVV field makes the form invalid and flags that field to show its
        // error.
        CardFormFocusListener(form, 1).onFocusChange(form.field(PaymentCardField.Cvv), false)
        assertEquals(listOf(false, true), listOf(form.isValid, form.field(PaymentCardField.Cvv).shouldShowError))
    }

    @Test
    fun switchMapGivesTheCaseOfEachCardType() {
        // Each index is a CardType ordinal and each value is that type's case number, so
        // reordering the enum changes this array.
        assertArrayEquals(intArrayOf(2, 3, 1, 4, 0), CardTypeSwitchMap.`$SwitchMap$cards$CardType`)
    }
}
