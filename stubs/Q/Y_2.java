// Stands in for Compose Material's Colors under its shipped name: i is isLight.
package Q;

public final class Y_2 {
    public final boolean light;

    public Y_2(boolean light) {
        this.light = light;
    }

    public boolean i() {
        return light;
    }
}
