package numeric;

/**
 * Rounding helpers.
 */
public final class Rounding {

    private Rounding() {
    }

    /** Rounds half away from zero. */
    public static int round(float value) {
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }
}
