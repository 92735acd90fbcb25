/*
 * Groups five colours, each packed into a long, for the OTP element's borders, placeholder and
 * backgrounds. Equality, hashing and text are built field by field in constructor order through
 * Color and the string helpers.
 */
package app.callbacks;

import o0.Color;
import t0.StringFormat;
import m2.StringFormatter;

public final class OTPElementColors {
    public final long selectedBorder;
    public final long placeholder;
    public final long background;
    public final long selectedBackground;
    public final long unselectedBorder;

    public OTPElementColors(long selectedBorder, long placeholder, long background, long selectedBackground, long unselectedBorder) {
        this.selectedBorder = selectedBorder;
        this.placeholder = placeholder;
        this.background = background;
        this.selectedBackground = selectedBackground;
        this.unselectedBorder = unselectedBorder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OTPElementColors)) {
            return false;
        }
        OTPElementColors colors = (OTPElementColors) obj;
        // Each colour is compared with Color.colorEquals rather than by raw long, and all five
        // must match.
        if (Color.colorEquals(this.selectedBorder, colors.selectedBorder) && Color.colorEquals(this.placeholder, colors.placeholder) && Color.colorEquals(this.background, colors.background) && Color.colorEquals(this.selectedBackground, colors.selectedBackground) && Color.colorEquals(this.unselectedBorder, colors.unselectedBorder)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Color.seed;
        // Starts from Long.hashCode(selectedBorder) times 31, passes that through combineLong with
        // placeholder, background and selectedBackground in turn, using multiplier 31 each time,
        // then adds Long.hashCode(unselectedBorder).
        return Long.hashCode(this.unselectedBorder) + StringFormat.combineLong(this.selectedBackground, StringFormat.combineLong(this.background, StringFormat.combineLong(this.placeholder, Long.hashCode(this.selectedBorder) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Every colour is turned into text by Color.colorToString before the string is assembled.
        String colorToString = Color.colorToString(this.selectedBorder);
        String colorToString2 = Color.colorToString(this.placeholder);
        String colorToString3 = Color.colorToString(this.background);
        String colorToString4 = Color.colorToString(this.selectedBackground);
        String colorToString5 = Color.colorToString(this.unselectedBorder);
        // The text is built in three chained steps on one StringBuilder: format starts it with the
        // first two colours, appendFields adds the next two, and appendFinal adds the last colour
        // and the closing parenthesis.
        StringBuilder format = StringFormatter.format("OTPElementColors(selectedBorder=", colorToString, ", placeholder=", colorToString2, ", background=");
        StringFormat.appendFields(format, colorToString3, ", selectedBackground=", colorToString4, ", unselectedBorder=");
        return StringFormat.appendFinal(format, colorToString5, ")");
    }
}
