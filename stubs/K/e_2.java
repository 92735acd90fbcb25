// Stands in for Compose foundation's RoundedCornerShape under its shipped name: a corner size in dp, or in percent; a K.Shape.
package K;

public final class e_2 implements Shape {
    public final float size;
    public final boolean percent;

    public e_2(float size, boolean percent) {
        this.size = size;
        this.percent = percent;
    }
}
