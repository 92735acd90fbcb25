// Stands in for the payments SDK's theme colors under their shipped name: b is the surface background.
package ca;

public final class b_2 {
    public final long b;

    public b_2(long background) {
        this.b = background;
    }
}
