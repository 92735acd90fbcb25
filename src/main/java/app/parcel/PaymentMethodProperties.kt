package app.parcel

import java.util.Calendar

/** A payment method's expiry; one without an expiry never expires. */
data class PaymentMethodProperties(val expiryYear: Int?, val expiryMonth: Int?) {
    /** True once the expiry month has passed. */
    fun isExpired(): Boolean {
        if (expiryYear == null || expiryMonth == null) return false
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        return expiryYear < year || (expiryYear == year && expiryMonth < now.get(Calendar.MONTH) + 1)
    }
}
