// Stands in for Compose runtime's currentCompositeKeyHash and Updater.set under their shipped name.
package V;

public final class x_2 {
    /** currentCompositeKeyHash. */
    public static int q(q_2 composer) {
        return composer.getCompositeKeyHash();
    }

    /** Updater.set: the value is set on the node when inserting or when it differs from the one remembered. */
    public static void A(kotlin.jvm.functions.Function2<?, ?, ?> setter, q_2 composer, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.K(), value)) {
            composer.h0(value);
            composer.record("set", setter, value);
        }
    }
}
