package app.payment.form;

import cards.CardType;

/**
 * Maps CardType ordinals to the case numbers of a switch over CardType.
 */
public abstract class CardTypeSwitchMap {

    public static final int[] $SwitchMap$cards$CardType;

    static {
        // Indexed by CardType ordinal, with case numbers starting at 1. Entries left at 0 fall to
        // the switch default.
        int[] ordinals = new int[CardType.values().length];
        try {
            // A NoSuchFieldError only leaves that single entry at 0.
            ordinals[CardType.AmericanExpress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardType.Visa.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardType.MasterCard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CardType.Discover.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cards$CardType = ordinals;
    }
}
