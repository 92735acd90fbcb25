// Stands in for Compose runtime's currentCompositeKeyHash and Updater.set under their shipped name.
package V;

public final class x_2 {
    /** currentCompositeKeyHash. */
    public static int q(androidx.compose.runtime.Composer composer) {
        return composer.getCompositeKeyHash();
    }

    /** Updater.set: the value is set on the node when inserting or when it differs from the one remembered. */
    public static void A(kotlin.jvm.functions.Function2<?, ?, ?> setter, androidx.compose.runtime.Composer composer, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.record("set", setter, value);
        }
    }
}
