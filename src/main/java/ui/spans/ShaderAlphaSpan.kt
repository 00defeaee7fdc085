/*
 * Applies a Compose shader brush and an opacity to platform text; alpha is set on every draw, but
 * the shader only once size has been set.
 */
package ui.spans

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.geometry.Size
import kotlin.math.roundToInt

/**
 * Применяет указанный шейдер и прозрачность к тексту
 */
class ShaderAlphaSpan(val brush: ShaderBrush, val alpha: Float) : CharacterStyle(), UpdateAppearance {
    var size = Size.Unspecified
    var cachedShader: Pair<Size, Shader>? = null

    override fun updateDrawState(textPaint: TextPaint) {
        if (!alpha.isNaN()) {
            // Clamped to 0..1 and scaled, so 0.5 becomes 127.5 and rounds to 128; NaN leaves the
            // paint's alpha as it was.
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
        if (size == Size.Unspecified) return
        // The shader is rebuilt only when size differs from the cached one.
        val shader = cachedShader?.takeIf { it.first == size }?.second
            ?: brush.createShader(size)
        textPaint.shader = shader
        cachedShader = size to shader
    }
}
