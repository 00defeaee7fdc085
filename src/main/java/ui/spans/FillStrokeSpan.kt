/*
 * Lets a Compose DrawStyle decide whether platform text is painted filled or outlined. The text
 * system calls updateDrawState with the paint before drawing the spanned characters; Fill switches
 * only the style, while Stroke also copies width, miter, join, cap and path effect onto the paint.
 */
package ui.spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import app.graphics.value

/**
 * Применяет стиль отрисовки (рисовать заливку или контур) к тексту
 */
class FillStrokeSpan(val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        paint?.apply {
            // On Fill, stroke settings already on the paint keep their values; any other DrawStyle
            // leaves the paint untouched.
            when (drawStyle) {
                is Fill -> this.style = Paint.Style.FILL
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = drawStyle.width
                    this.strokeMiter = drawStyle.miter
                    // Compose joins and caps are value classes rather than enums, so the when
                    // needs an else; unknown values fall back to MITER and BUTT.
                    this.strokeJoin = when (drawStyle.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    this.strokeCap = when (drawStyle.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // A null path effect clears any effect on the paint. A non-null one must wrap a
                    // platform path effect, or value throws.
                    this.pathEffect = drawStyle.pathEffect?.let {
                        it.value
                    }
                }
            }
        }
    }
}
