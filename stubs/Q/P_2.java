// Stands in for Compose Material's ButtonDefaults under its shipped name: b makes the elevation, a the colors.
package Q;

public final class P_2 {
    public static m0_2 b(float defaultElevation, float pressed, float disabled, float hovered, float focused, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return new m0_2(defaultElevation, pressed, disabled, hovered, focused);
    }

    public static j0_2 a(long background, long content, long disabledBackground, long disabledContent, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return new j0_2(background, content, disabledBackground, disabledContent);
    }
}
