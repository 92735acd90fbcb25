// Stands in for Stripe's Bacs mandate view action "back pressed" under its shipped name.
package ob;

public final class m {
    public static final m a = new m();
}
