package googlepay

/** How a Google Pay payment ended, under another name: app.payment.model.PaymentResult. */
typealias GooglePayResult = app.payment.model.PaymentResult
