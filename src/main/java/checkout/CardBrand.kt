/*
 * The checkout package's name for the card brand enum. It is the same type, not a copy.
 */
package checkout

typealias CardBrand = cards.PaymentCardBrand
