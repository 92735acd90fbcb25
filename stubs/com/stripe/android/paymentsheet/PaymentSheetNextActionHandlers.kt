// Stand-in for Stripe PaymentSheet's next-action handlers singleton: the handlers it registers, by intent next-action type.
package com.stripe.android.paymentsheet

object PaymentSheetNextActionHandlers {
    @JvmField val handlers = LinkedHashMap<Class<*>, Any>()

    fun get(): Map<Class<*>, Any> = handlers
}
