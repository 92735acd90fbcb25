package app.util;

/** The hashCode steps of generated data classes: t0.StringFormat under the name this code uses. */
public final class StringFormat extends t0.StringFormat {
}
