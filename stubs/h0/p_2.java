// Stands in for Compose UI's Modifier under its shipped name.
package h0;

public interface p_2 extends androidx.compose.ui.Modifier {
}
