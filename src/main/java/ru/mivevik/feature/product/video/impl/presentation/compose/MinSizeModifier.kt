/*
 * Measures content with the incoming constraints unchanged, then reports at least the given
 * minimum size and centers the content inside it.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.roundToInt

class MinSizeModifier(
    private val size: DpSize,
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Each dimension takes the larger of the measured size and the minimum, converted to
        // pixels with the current density.
        val viewSize = placeable.width.coerceAtLeast(size.width.roundToPx())
        val viewHeight = placeable.height.coerceAtLeast(size.height.roundToPx())

        return layout(viewSize, viewHeight, emptyMap()) {
            // Splits the leftover space evenly. Content 30 px wide in a 48 px minimum gives x =
            // (48 - 30) / 2 = 9; content already wider than the minimum gets offset 0.
            val x = ((viewSize - placeable.width) / 2f).roundToInt()
            val y = ((viewHeight - placeable.height) / 2f).roundToInt()
            placeable.place(x, y, 0f)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MinSizeModifier -> false
        size != other.size -> false
        else -> true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
