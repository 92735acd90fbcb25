// Stands in for Compose runtime's Composer.Empty under its shipped name.
package V;

public final class l_2 {
    public static final X_2 a = (X_2) androidx.compose.runtime.Composer.Empty;
}
