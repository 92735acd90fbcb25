// Stands in for Compose runtime's updateChangedFlags under the name the app.callbacks files use.
package V;

public final class StateUtils {
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.ComposerKt.updateChangedFlags(flags);
    }
}
