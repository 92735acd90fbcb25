/*
 * Wraps single platform calls from the font, text shaping, view translation and surface-control
 * APIs in static methods, each passing its arguments straight through.
 */
package app.platform;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class PlatformHelpers {
    public static Font.Builder fontBuilder(Font existingFont) {
        return new Font.Builder(existingFont);
    }

    public static Font firstFont(PositionedGlyphs glyphs) {
        return glyphs.getFont(0);
    }

    /**
     * Shapes one space character left to right at origin zero, with the context range equal to the
     * text range. firstFont reads glyph 0 from such a result, so it needs at least one glyph.
     */
    public static PositionedGlyphs shapeSpace(Paint paint) {
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0f, 0f, false, paint);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Reads the same "android:text" key that setTranslationText writes, so a text value set on
        // a request is looked up under that key in the response.
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder translationRequestBuilder(AutofillId id, long id2) {
        return new ViewTranslationRequest.Builder(id, id2);
    }

    public static void noOp() {
    }

    public static void applyTransaction(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        // The transaction is applied together with the next draw rather than immediately.
        control.applyTransactionOnDraw(transaction);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }
}
