// Stands in for Compose UI's empty Modifier (the Modifier companion) under its shipped name.
package h0;

public final class m implements Modifier {
    public static final m a = new m();

    private m() {
    }
}
