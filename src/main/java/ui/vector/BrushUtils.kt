package ui.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.core.content.res.ComplexColorCompat

/**
 * Creates a new [Brush] from this [ComplexColorCompat]. The returned Brush will be a
 * [ShaderBrush] if a shader is set, otherwise a [SolidColor] of its color.
 * If there is neither a shader nor a non-zero color, this function returns null.
 */
public fun ComplexColorCompat.toBrush(): Brush? {
    val shader = this.shader
    // A zero color counts as unset, so fully transparent black gives null.
    return if (shader != null || color != 0) {
        // The shader wins over color when both are set.
        if (shader != null) {
            ShaderBrush(shader)
        } else {
            SolidColor(Color(color))
        }
    } else {
        null
    }
}
