// Stands in for the payments SDK's OTP composables under the name the app.callbacks files use: each notes its call on the composer.
package V8;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.callbacks.OTPElementColors;
import app.callbacks.OtpElement;

public final class Renderer {
    public static void renderButton(boolean enabled, OtpElement element, Modifier modifier, K.Shape shape, Q0.Painter painter, float minWidth, float minHeight,
            String text, OTPElementColors colors, float elevation, m0.TaskRunner runner, Composer composer, int changed, int changed2, int index) {
        composer.record("renderButton", enabled, element, modifier, shape, painter, minWidth, minHeight, text, colors, elevation, runner, index);
    }

    public static void renderOtp(String text, boolean enabled, Q0.Painter painter, OtpElement element, int count, m0.TaskState state, Modifier modifier,
            boolean flag, OTPElementColors colors, String placeholder, Composer composer, int changed) {
        composer.record("renderOtp", text, enabled, painter, element, count, state, modifier, flag, colors, placeholder);
    }
}
