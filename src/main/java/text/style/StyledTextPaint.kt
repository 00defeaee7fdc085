/*
 * Applies text style attributes (brush, font, shadow and decoration) to an anti-aliased TextPaint.
 * Font, shadow and decoration are cached, so passing the last value again, or passing null, leaves
 * the paint alone. Brush and font writes go through paintDelegate, which wraps this paint, while
 * shadow and decoration are set directly.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import graphics.Brush
import graphics.Color
import graphics.PaintDelegate
import graphics.ShaderBrush
import graphics.Shadow
import graphics.ShadowColor
import graphics.SolidBrush
import ui.font.FontFamily
import ui.font.NoFontFamily
import ui.font.ResolvedFont
import ui.geometry.Offset
import ui.geometry.Size
import ui.text.TextDecoration

class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    val paintDelegate = PaintDelegate(this)
    var oldTypeface: FontFamily? = null
    var oldDecoration: TextDecoration = TextDecoration.None
    /**
     * Starts as Shadow.None, which matches a fresh paint that has no shadow layer, so an initial
     * None does nothing.
     */
    var oldShadow: Shadow = Shadow.None

    init {
        this.density = density
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        // A SolidBrush needs a set color and a ShaderBrush needs a specified size. Other brushes
        // change nothing, while a null brush clears the shader.
        if ((brush is SolidBrush && brush.value != Color.Unset) ||
            (brush is ShaderBrush && size != Size.Unspecified)
        ) {
            // NaN keeps the paint's current alpha, and other values are clamped, so 1.4 becomes 1
            // and -0.2 becomes 0.
            val useAlpha = if (alpha.isNaN()) paintDelegate.getAlpha() else alpha.coerceIn(0f, 1f)
            brush.applyTo(useAlpha, size, paintDelegate)
        } else if (brush == null) {
            paintDelegate.setShader(null)
        }
    }

    fun updateTypeface(newTypeface: FontFamily?) {
        if (newTypeface == null) return
        if (oldTypeface != newTypeface) {
            oldTypeface = newTypeface

            // NoFontFamily passes 0 to setTypeface, and a ResolvedFont passes 1 along with its
            // details. Any other family is still cached but leaves the paint as it was.
            if (newTypeface == NoFontFamily) {
                paintDelegate.setTypeface(0)
            } else {
                if (newTypeface is ResolvedFont) {
                    val res = newTypeface as ResolvedFont
                    paintDelegate.setTypeface(1)
                    paintDelegate.setWeight(res.weight)
                    paintDelegate.setStyle(res.style)
                    paintDelegate.setFamily(res.family)
                    paintDelegate.setSynthetic(res.synthetic)
                    paintDelegate.setVariation(res.variation)
                }
            }
        }
    }

    fun updateShadow(newShadow: Shadow?) {
        if (newShadow == null) return
        if (oldShadow != newShadow) {
            oldShadow = newShadow
            if (oldShadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero radius would remove the shadow layer, so the smallest positive radius is used instead.
                val radius = if (oldShadow.blurRadius == 0f) Float.MIN_VALUE else oldShadow.blurRadius
                setShadowLayer(
                    radius,
                    Offset.getX(oldShadow.offset),
                    Offset.getY(oldShadow.offset),
                    ShadowColor.toArgb(oldShadow.color)
                )
            }
        }
    }

    fun updateDecoration(newDecoration: TextDecoration?) {
        if (newDecoration == null) return
        if (oldDecoration != newDecoration) {
            oldDecoration = newDecoration
            // Both flags are recomputed, so going from Underline to LineThrough clears the
            // underline and sets strike-through.
            this.setUnderlineText(oldDecoration.contains(TextDecoration.Underline))
            this.setStrikeThruText(oldDecoration.contains(TextDecoration.LineThrough))
        }
    }
}
