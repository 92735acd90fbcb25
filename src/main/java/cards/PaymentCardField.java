/*
 * Identifies the fields of a card form. The ordinals follow the declared order, starting with the
 * card number.
 */
package cards;

public enum PaymentCardField {
    CardNumber, Expiration, Cvv, PostalCode
}
