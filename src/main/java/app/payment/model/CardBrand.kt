/*
 * Local alias, so cards.PaymentCardBrand can be named CardBrand here.
 */
package app.payment.model

typealias CardBrand = cards.PaymentCardBrand
