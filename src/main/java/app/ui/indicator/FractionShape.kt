/*
 * Builds a rectangle outline by scaling one value read from the packed size by the two stored
 * fractions.
 */
package app.ui.indicator

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.events2.z0_2

class FractionShape(
    val widthFraction: Float,
    val heightFraction: Float,
) : z0_2 {
    override fun a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = i1.f_2.e(size) * widthFraction
        val height = i1.f_2.e(size) * heightFraction

        // The left edge is capped at 1 below that value and the right edge kept at least 1; value
        // 100 with fractions 1.0 and 0.5 gives left 99, right 50.
        val calculatedWidth = kotlin.math.min(width, i1.f_2.e(size) - 1f)
        val calculatedHeight = kotlin.math.max(height, 1f)

        return Outline.Rectangle(
            Rect(
                calculatedWidth,
                0f,
                calculatedHeight,
                i1.f_2.c(size),
            ),
        )
    }
}
