// Stand-in for the derived-state lambda of Compose UI's text paint (renamed shaders.ShaderFactory)
package shaders

import android.graphics.Shader
import paint.ShaderedBrush

class ShaderFactory(val brush: ShaderedBrush, val size: Long) : () -> Shader {
    override fun invoke() = brush.createShader(size)
}
