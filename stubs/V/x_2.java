// Stands in for Compose runtime's updateChangedFlags under its shipped name.
package V;

public final class x_2 {
    public static int D(int flags) {
        return androidx.compose.runtime.ComposerKt.updateChangedFlags(flags);
    }
}
