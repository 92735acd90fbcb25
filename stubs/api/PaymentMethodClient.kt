// Stands in for Olo Pay's payment-method creator under another name, with its createPaymentMethod call.
package api

import android.content.Context
import app.parcel.PaymentMethodCreateParams
import app.payment.creation.PaymentMethodCreator

class PaymentMethodClient(flags: Int) : PaymentMethodCreator(flags) {
    suspend fun createPaymentMethod(context: Context, params: PaymentMethodCreateParams, confirm: Boolean): Any =
        create(context, params, confirm)
}
