package app.payment.form;

import cards.CardType;

import lookup.CardTypeLookup;

/**
 * Maps CardType ordinals to the case numbers of a switch over CardType.
 */
public abstract class CardTypeSwitchMap {

    public static final int[] $SwitchMap$cards$CardType;

    static {
        // Indexed by CardType ordinal, with case numbers starting at 1. Entries left at 0 fall to
        // the switch default. At least four CardType constants are needed, because indexes 0 to 3
        // are written directly.
        int[] ordinals = new int[CardType.values().length];
        try {
            // A NoSuchFieldError only leaves that single entry at 0.
            CardTypeLookup cardTypeLookup = CardType.lookup;
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CardTypeLookup cardTypeLookup = CardType.lookup;
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CardTypeLookup cardTypeLookup = CardType.lookup;
            ordinals[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CardTypeLookup cardTypeLookup = CardType.lookup;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cards$CardType = ordinals;
    }
}
