// Stands in for Compose foundation's RoundedCornerShape helpers under their shipped name: a is the circle shape, a(size) a shape of that corner size.
package K;

public final class f_2 {
    public static final e_2 a = new e_2(50, true);

    public static e_2 a(float size) {
        return new e_2(size, false);
    }
}
