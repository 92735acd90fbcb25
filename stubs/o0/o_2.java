// Stands in for Compose UI's Color (boxed) under its shipped name: a is the packed color; b copies a color with another alpha.
package o0;

public final class o_2 {
    public final long a;

    public o_2(long packed) {
        this.a = packed;
    }

    /** An sRGB color with its alpha replaced. */
    public static long b(float alpha, long color) {
        long alphaBits = Math.round(alpha * 255) & 0xFFL;
        return (color & ~(0xFFL << 56)) | (alphaBits << 56);
    }
}
