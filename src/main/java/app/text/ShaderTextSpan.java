/*
 * Applies a shader and an alpha to text when the span draws. updateDrawState sets the alpha from
 * progress and then installs the shader taken from a derived state value, which is built from a
 * DispatchingSupplier over this span.
 */
package app.text;

import state.ColorState;
import state.LazyValue;
import state.StateUtils;

import app.challenge.DispatchingSupplier;
import app.render.text.TextPaintUtils;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import graphics.Dimensions;

import drawing.ShaderFactory;

public final class ShaderTextSpan extends CharacterStyle implements UpdateAppearance {
    public final ColorState color;
    public final ShaderFactory brush;
    public final LazyValue shader;
    public final float progress;

    public ShaderTextSpan(ShaderFactory brush, float progress) {
        this.brush = brush;
        this.progress = progress;
        this.color = StateUtils.mutableState(new Dimensions(9205357640488583168L));
        this.shader = StateUtils.derivedState(new DispatchingSupplier(this, 2));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The alpha is set before the shader is installed. A value from shader.getValue() that is
        // not a Shader fails the cast on the next line.
        TextPaintUtils.setAlpha(textPaint, this.progress);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
