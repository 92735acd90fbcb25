// Stands in for Olo Pay's payment-method creator under another name: the same class.
package gateway

typealias PaymentMethodCreator = app.payment.creation.PaymentMethodCreator
