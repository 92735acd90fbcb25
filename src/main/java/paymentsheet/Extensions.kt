package paymentsheet

import android.os.Bundle
import app.paymentsheet.Conversions
import payment.model.PaymentMethodDetails

object Extensions {
    /** A new empty Bundle. */
    fun bundleOf(): Bundle = Bundle()

    /** Puts the strings under the key as a string ArrayList. */
    fun putStringList(bundle: Bundle, key: String, list: List<*>) {
        bundle.putStringArrayList(key, ArrayList(list.map { it as String }))
    }

    /** The created payment method as the map the Dart side reads (Conversions.toResultValue). */
    fun toResultMap(details: PaymentMethodDetails): Map<String, Any?> = Conversions.toResultValue(details)
}
