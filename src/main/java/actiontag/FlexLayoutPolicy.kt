/*
 * Lays out tag children in left-to-right lines that wrap at the maximum width. The first child is
 * treated as a trailing element and is placed after the tags. Every other child is measured in
 * order and added to the current line or to a new one. Under a Limited expansion state, measuring
 * stops on the line whose number equals the limit, as soon as the next tag plus the trailing
 * element no longer fit. At that point the trailing element is placed and the count of unshown
 * tags is written to the shared remainedTags state. Lines are then stacked vertically with
 * lineSpacing between them.
 */
package actiontag

import actiontag.model.TagExpansionState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

/**
 * remainedTags uses -1 to mean "not yet set". It is written at most once per layout pass, and only
 * under a Limited state.
 */
internal class FlexLayoutPolicy(
    private val flexState: TagExpansionState,
    private val itemSpacing: Int,
    private val lineSpacing: Int,
    private val remainedTags: MutableState<Int>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        // Layout always starts with one empty line, so lines.last() is valid from the first tag
        // on.
        val lines = mutableListOf(FlexLine(flexState, mutableListOf(), itemSpacing, constraints))
        // With minWidth set to zero, each child is measured at its own width instead of being
        // stretched to the parent's minimum.
        val looseConstraints = constraints.copy(minWidth = 0)
        // This needs at least one child, because first() throws on an empty list.
        val firstMeasurable = measurables.first()
        val firstPlaceable = firstMeasurable.measure(looseConstraints)

        val secondMeasurables = measurables.drop(1)

        // Leaving this block stops measuring the remaining tags
        run measureTags@{
            // Index counts only the tags after the trailing element, so index 0 is the second
            // child.
            secondMeasurables.forEachIndexed { index, currentMeasurable ->

                val currentLine = lines.last()
                val placeable = currentMeasurable.measure(looseConstraints)

                when {
                    // Check for breaking after (in case the limit is reached)
                    lines.last().canBreakAfter(lines.size, placeable, firstPlaceable) -> {
                        // The tag just measured is dropped and the trailing element takes its
                        // place at the end of the limit line.
                        lines.last().addPlaceable(firstPlaceable)
                        // Example: with 10 tags, breaking at index 6 records 4, because tags 6 to
                        // 9 are not shown.
                        updateRemainingTags(index, secondMeasurables.size)
                        return@measureTags
                    }

                    // Check if we need to add the tag on a new line
                    currentLine.overflows(placeable) -> {

                        val newLine = FlexLine(flexState, mutableListOf(), itemSpacing, constraints)
                        lines.add(newLine)
                        // isOnFinalIndex is true only for the last tag of the list.
                        val isOnFinalIndex = (secondMeasurables.size - 1) == index

                        // When that last tag wraps under a limit, it goes on the new line and the
                        // loop ends without placing the trailing element.
                        when {
                            // The last tag under a limit ends the layout on the new line
                            isOnFinalIndex && flexState is TagExpansionState.Limited -> {
                                newLine.addPlaceable(placeable)
                                return@measureTags
                            }
                        }
                        when {
                            newLine.canBreakAfter(lines.size, placeable, firstPlaceable) -> {
                                // The trailing element stays on the previous line when it fits
                                // there. Otherwise it starts the new line alone.
                                if (currentLine.fitsWithin(firstPlaceable)) {
                                    currentLine.addPlaceable(firstPlaceable)
                                } else {
                                    newLine.addPlaceable(firstPlaceable)
                                }
                                updateRemainingTags(index, secondMeasurables.size)
                                return@measureTags
                            }
                            else -> {
                                newLine.addPlaceable(placeable)
                            }
                        }
                    }
                    // Check if we can add the element on the current line
                    else -> {
                        currentLine.addPlaceable(placeable)
                    }
                }
            }
        }

        // Add all actionRemaining if it wasn't added
        if (flexState is TagExpansionState.Unlimited) {
            // Under Unlimited the trailing element always follows the last tag, on a line of its
            // own if it would overflow. Under Limited it is placed only by the break branches
            // above.
            lines.lastOrNull()?.let {
                if (it.overflows(firstPlaceable)) {
                    val newLine = FlexLine(flexState, mutableListOf(), itemSpacing, constraints)
                    newLine.addPlaceable(firstPlaceable)
                    lines.add(newLine)
                    return@let
                }

                it.addPlaceable(firstPlaceable)
            }
        }

        val resultWidth = constraints.maxWidth // We expand to max constraints along the X axis
        // Example: two lines of heights 32 and 32 with lineSpacing 8 give 72, which is then
        // clamped to the vertical constraints.
        val resultHeight = (lines.sumOf { it.crossAxisSize } +
            max((lines.size - 1) * lineSpacing, 0)).coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(
            width = resultWidth, height = resultHeight, alignmentLines = emptyMap()
        ) {
            // Each line starts at x = 0. y advances by the tallest child of the line plus
            // lineSpacing.
            var y = 0
            lines.forEach { line ->
                var x = 0
                line.placeables.forEach { placeable ->
                    placeable.place(
                        x = x,
                        y = y
                    )
                    x += placeable.width + line.spacing
                }
                y += line.crossAxisSize + lineSpacing
            }
        }
    }

    /**
     * Only the first recorded count survives. Later passes leave remainedTags alone until
     * something resets it to -1.
     */
    private fun updateRemainingTags(currentIndex: Int, tagsCount: Int) {
        if (flexState is TagExpansionState.Limited) {
            if (remainedTags.value == -1) {
                remainedTags.value = tagsCount - currentIndex
            }

        }
    }

    /**
     * Collects the placeables of one row and tracks its running width and its height.
     */
    private class FlexLine(
        private val flexState: TagExpansionState,
        val placeables: MutableList<Placeable>,
        val spacing: Int,
        private val maxLength: Constraints,
    ) {
        /**
         * mainAxisSize includes one spacing after every element, trailing one included. This is
         * why fitsWithin subtracts a single spacing.
         */
        var mainAxisSize: Int = 0
        var crossAxisSize: Int = 0

        fun addPlaceable(placeable: Placeable) {
            placeables.add(placeable)
            mainAxisSize += placeable.width + spacing
            crossAxisSize = max(crossAxisSize, placeable.height)
        }

        /**
         * Under a Limited state, this is true only when currentIndex, a 1-based line count, equals
         * the limit count and the given elements overflow this line. Under Unlimited it is always
         * false.
         */
        fun canBreakAfter(currentIndex: Int, vararg elements: Placeable): Boolean {
            return if (flexState is TagExpansionState.Limited) {
                val isOnFinalIndex = currentIndex == flexState.count
                isOnFinalIndex && overflows(*elements)
            } else {
                false
            }
        }

        fun fitsWithin(vararg elements: Placeable): Boolean {
            val totalWidth = mainAxisSize + elements.sumOf { it.width + spacing } - spacing
            // The trailing spacing after the last element is not counted: maxWidth 100, width so
            // far 60, a 40-wide tag totals 100 and still fits.
            return totalWidth <= maxLength.maxWidth
        }

        fun overflows(vararg elements: Placeable): Boolean {
            return !fitsWithin(*elements)
        }
    }
}
