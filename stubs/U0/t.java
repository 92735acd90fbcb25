// Stands in for Compose UI's FontWeight under its shipped name (a font.FontWeightValue); the companion's weights W100 to W800 in order, a to h.
package U0;

public final class t extends font.FontWeightValue {
    public static final t a = new t(100);
    public static final t b = new t(200);
    public static final t c = new t(300);
    public static final t d = new t(400);
    public static final t e = new t(500);
    public static final t f = new t(600);
    public static final t g = new t(700);
    public static final t h = new t(800);

    public t(int weight) {
        super(weight);
    }
}
