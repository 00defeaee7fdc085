/*
 * Computes the spacing offsets for each item of a RecyclerView that uses a LinearLayoutManager,
 * GridLayoutManager or StaggeredGridLayoutManager. getItemOffsets reads the orientation and span
 * count once and keeps them. It then gives each item half the spacing on every side and decides
 * which sides touch the list's outer border. Those border sides get zero, or the full spacing when
 * the caller's predicates ask for it. Span sizes for these checks come from the companion's
 * getSpanSize, and items reported as full span get no offsets.
 */
package decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    val spacing: Int,
    verticalSpacing: Int,
    val leftEdgePredicate: (Int) -> (Boolean),
    val rightEdgePredicate: (Int) -> (Boolean),
    val isFullSpan: (Int) -> (Boolean)
) : RecyclerView.ItemDecoration() {

    /**
     * Integer halves, one from each neighbour. Spacing 16 gives 8 + 8 = 16 between two items,
     * while 15 gives only 7 + 7 = 14.
     */
    private val horizontalInset = spacing / 2
    private val verticalInset = verticalSpacing / 2

    /**
     * -1 means not read yet. Both values are set on the first getItemOffsets call and never
     * refreshed, so an instance stays tied to the first layout manager it sees.
     */
    private var orientation: Int = -1
    private var spanCount: Int = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (orientation == -1) {
            // GridLayoutManager extends LinearLayoutManager, so grids already match the first
            // cast. Only a staggered grid reaches the last cast, and any other manager fails here.
            orientation =
                (parent.layoutManager as? LinearLayoutManager)?.let { it.orientation }
                    ?: (parent.layoutManager as? GridLayoutManager)?.let { it.orientation }
                            ?: (parent.layoutManager as? StaggeredGridLayoutManager)?.let {
                        it.orientation
                    } ?: error("This decorator is not working with '${parent.layoutManager?.javaClass?.name}' layout manager")
        }

        if (spanCount == -1) {
            // GridLayoutManager must be tested before LinearLayoutManager, or a grid would count
            // as one span.
            spanCount = when (parent.layoutManager) {
                is GridLayoutManager -> (parent.layoutManager as GridLayoutManager).spanCount
                is StaggeredGridLayoutManager -> (parent.layoutManager as StaggeredGridLayoutManager).spanCount
                is LinearLayoutManager -> 1
                else -> -1
            }
        }

        val layoutManager = checkNotNull(parent.layoutManager) { "RecyclerView hs no layout manager attached" }

        val itemCount: Int = layoutManager.itemCount
        val position = parent.getChildAdapterPosition(view)

        val spanSize: Int = getSpanSize(position, parent)

        // For a staggered grid the index comes from the position alone: position 7 with 3 spans
        // gives 1.
        val spanIndex: Int = when (val lm: RecyclerView.LayoutManager? = parent.layoutManager) {
            is GridLayoutManager -> lm.spanSizeLookup.getSpanIndex(position, spanCount)
            is StaggeredGridLayoutManager -> position % spanCount
            is LinearLayoutManager -> 0
            else -> error("This decorator is not working with '${parent.layoutManager?.javaClass?.name}' layout manager")
        }

        if (spanCount < 1) return

        if (isFullSpan(position)) {
            outRect.set(0, 0, 0, 0)
            return
        } else {
            // Half insets on every side; the edge checks below overwrite the sides that face the
            // border.
            outRect.set(horizontalInset, verticalInset, horizontalInset, verticalInset)

            // An item is in the first line when it lies within the first spanCount positions
            // and the spans up to it fit into a single line.
            val isLeftEdge: Boolean = if (orientation == LinearLayoutManager.VERTICAL) {
                spanIndex == 0
            } else {
                if (position != 0) {
                    val isInFirstLine = position < spanCount
                    val valid = if (isInFirstLine) {
                        // With 3 spans where positions 0 and 1 take 2 spans each, position 1 sums
                        // 2 + 2 = 4 > 3. That item wraps to the second line, so it is not a
                        // leading edge.
                        var firstLineLength = 0
                        for (i in position downTo 0) {
                            firstLineLength += getSpanSize(i, parent)
                        }
                        firstLineLength <= spanCount
                    } else {
                        true
                    }

                    isInFirstLine && valid
                } else {
                    true
                }
            }

            val isTopEdge: Boolean = if (orientation == LinearLayoutManager.VERTICAL) {
                if (position != 0) {
                    val isInFirstLine = position < spanCount
                    val valid = if (isInFirstLine) {
                        var firstLineLength = 0
                        for (i in position downTo 0) {
                            firstLineLength += getSpanSize(i, parent)
                        }
                        firstLineLength <= spanCount
                    } else {
                        true
                    }

                    isInFirstLine && valid
                } else {
                    true
                }
            } else {
                spanIndex == 0
            }

            // An item is in the last line when the spans of it and all following items
            // fit into the space left after its span index.
            val isRightEdge: Boolean = if (orientation == LinearLayoutManager.VERTICAL) {
                spanIndex + spanSize == spanCount
            } else {
                // Only the last spanCount positions can lie in the last line, which limits the
                // loop to spanCount steps. With 10 items and 3 spans, position 6 fails at once.
                // Position 9 at span index 0 sums 1, which fits in 3 - 0, so it is an edge.
                if (position < itemCount - spanCount) {
                    false
                } else {
                    var previousEmptySpaceInColumn = 0

                    for (i in position until itemCount) {
                        previousEmptySpaceInColumn += getSpanSize(i, parent)
                    }

                    previousEmptySpaceInColumn <= (spanCount - spanIndex)
                }
            }

            val isBottomEdge: Boolean = if (orientation == LinearLayoutManager.VERTICAL) {
                if (position < itemCount - spanCount) {
                    false
                } else {
                    var previousEmptySpaceInColumn = 0

                    for (i in position until itemCount) {
                        previousEmptySpaceInColumn += getSpanSize(i, parent)
                    }

                    previousEmptySpaceInColumn <= (spanCount - spanIndex)
                }
            } else {
                spanIndex + spanSize == spanCount
            }

            // Border sides lose their half inset. The predicates are consulted only for items on
            // the leading or trailing edge, and they swap the zero for the full spacing.
            if (isTopEdge) outRect.top = 0

            if (isLeftEdge && leftEdgePredicate(position)) outRect.left = spacing else if (isLeftEdge) outRect.left =
                0

            if (isRightEdge && rightEdgePredicate(position)) outRect.right = spacing else if (isRightEdge) outRect.right =
                0

            if (isBottomEdge) outRect.bottom = 0
        }

    }

    companion object {

        /**
         * Staggered and linear items always count as one span. GridLayoutManager is again checked
         * before its superclass.
         */
        private fun getSpanSize(position: Int, view: RecyclerView): Int = when (view.layoutManager) {
            is GridLayoutManager -> (view.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(position)
            is StaggeredGridLayoutManager -> 1
            is LinearLayoutManager -> 1
            else -> error("This decorator is not working with '${view.layoutManager?.javaClass?.name}' layout manager")
        }
    }
}
