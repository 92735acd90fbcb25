/*
 * Card brands. Unsupported and Unknown are separate values, so callers can tell the two cases
 * apart.
 */
package cards;

public enum PaymentCardBrand {
    Visa, MasterCard, AmericanExpress, Discover, Unknown, Unsupported
}
