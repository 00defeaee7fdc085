/*
 * Lays out children left to right in lines and wraps to a new line when a child no longer fits
 * maxWidth, with at most maxLines lines. measure measures each child and packs it into Line
 * objects, each tracking its used width and its tallest child. It then sizes the layout and places
 * each line's children top-aligned. Once the last allowed line is full, the child that does not
 * fit and all later children are left unplaced.
 */
package app.ui.flowrow

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class FlowRowMeasurePolicy(
    private val maxLines: Int,
    private val mainAxisSpacing: Int,
    private val crossAxisSpacing: Int,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val lines = arrayListOf(Line(ArrayList(), mainAxisSpacing, constraints, maxLines))

        for (measurable in measurables) {
            // Children may be narrower than minWidth but keep the parent's maximum width and
            // height limits.
            val placeable = measurable.measure(constraints.copy(minWidth = 0))
            val currentLine = lines.last()
            // Only the first line can be empty, since each new line gets its child at once, so the
            // first child is always placed even if wider than maxWidth.
            val canPlaceInRow = currentLine.placeables.isEmpty()

            if (canPlaceInRow) {
                currentLine.add(placeable)
            } else {
                // Every Line gets maxLines as its index, so this is true once the line count
                // reaches maxLines; with maxLines 2 it holds while the second line is filled.
                val isLastLine = lines.size == currentLine.index
                // mainAxisSize already counts one spacing per child, so it is where the next child
                // starts. Width 100, spacing 4, one 40-wide child: mainAxisSize is 44, so a second
                // child fits if it is at most 56 wide.
                val hasSpaceForChild = (placeable.width + currentLine.mainAxisSize) <= constraints.maxWidth

                // No more lines are allowed once the last one is full.
                if (isLastLine && !hasSpaceForChild) {
                    break
                }

                if (hasSpaceForChild) {
                    currentLine.add(placeable)
                    continue
                }

                val nextLine = Line(ArrayList(), mainAxisSpacing, constraints, maxLines)
                nextLine.add(placeable)
                lines.add(nextLine)
            }
        }

        // The layout always takes the full maximum width, whatever the lines use.
        val width = constraints.maxWidth
        val lineHeights = lines.sumOf { it.crossAxisSize }
        val additionalSpaces = max((lines.size - 1) * crossAxisSpacing, 0)
        val crossAxisSize = (additionalSpaces + lineHeights).coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(width, crossAxisSize, emptyMap()) {
            var y = 0
            for (line in lines) {
                var x = 0
                for (placeable in line.placeables) {
                    placeable.place(x, y)
                    x += line.spacing + placeable.width
                }
                y += line.crossAxisSize + crossAxisSpacing
            }
        }
    }

    private class Line(
        val placeables: ArrayList<Placeable>,
        val spacing: Int,
        val constraints: Constraints,
        val index: Int,
    ) {
        /**
         * Includes one trailing spacing per child; crossAxisSize is the tallest child's height.
         */
        var mainAxisSize: Int = 0
            private set
        var crossAxisSize: Int = 0
            private set

        fun add(placeable: Placeable) {
            placeables.add(placeable)
            mainAxisSize += spacing + placeable.width
            crossAxisSize = max(crossAxisSize, placeable.height)
        }
    }
}
