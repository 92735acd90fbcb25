package app.soltavex

import app.parcel.CardDetails
import app.parcel.PaymentMethod
import app.selmenix.EditPaymentMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CustomerPermissionsTest {
    @Test
    fun permissionsAreAllEqualAndPrintTheirFixedValues() {
        assertEquals(CustomerPermissions(), CustomerPermissions())
        assertEquals((app.permissions.RemovalPermission.None.hashCode() * 31 + 1237) * 31 + 1237, CustomerPermissions().hashCode())
        assertEquals(
            "CustomerPermissions(removePaymentMethod=None, canRemoveLastPaymentMethod=false, canUpdateFullPaymentMethodDetails=false)",
            CustomerPermissions().toString(),
        )
    }

    @Test
    fun defaultUpdateAlwaysFails() {
        @Suppress("UNCHECKED_CAST")
        val update = DefaultUpdateUnsupported(2, null) as suspend (PaymentMethod) -> ud.m
        val result = runBlocking { update(PaymentMethod("pm_1", CardDetails())) }
        assertEquals("Unexpected attempt to update default from SelmeNix.", ud.m.a(result.value)?.message)
    }

    @Test
    fun editActionsCompareByPaymentMethod() {
        val card = PaymentMethod("pm_1", CardDetails())
        assertEquals(EditPaymentMethod(card), EditPaymentMethod(card.copy()))
        assertNotEquals(EditPaymentMethod(card), EditPaymentMethod(card.copy(id = "pm_2")))
        assertEquals("EditPaymentMethod(paymentMethod=$card)", EditPaymentMethod(card).toString())
    }
}
