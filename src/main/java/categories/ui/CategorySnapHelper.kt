/*
 * Snaps a LinearLayoutManager list in whole pages of fully visible items and reports snap
 * positions to a SnapListener. The a() override stores the RecyclerView and resets measurement.
 * measureCells() then learns itemsPerPage and cellSize from the laid-out children; d() and e()
 * retry it until it succeeds. d() picks the page start to settle on from the first visible item
 * and the drag direction kept in lastPosition/lastItemLeft. e() turns a fling result into a target
 * page, and b() computes the remaining offset and notifies the listener. a() must run first, since
 * RTL b() and targetPositionFor() dereference recyclerView.
 */
package categories.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.f0_2
import androidx.recyclerview.widget.g0_2
import androidx.recyclerview.widget.o0_2

class CategorySnapHelper : o0_2() {

    var recyclerView: RecyclerView? = null

    /**
     * Number of items per scrolling page.
     */
    var itemsPerPage :Int = 0

    /**
     * Maximum number of pages a fling may skip.
     */
    private val maxPages = 1

    /**
     * Set by measureCells() to itemsPerPage * maxPages, so with maxPages 1 it equals itemsPerPage.
     */
    var maxFlingItems :Int = 0

    /**
     * Largest measured cell size along the scrolling axis.
     */
    var cellSize :Int = 0

    /**
     * First visible position seen by the previous d() call; starting at NO_POSITION (-1) sends the
     * first call into the forward branch.
     */
    private var lastPosition = RecyclerView.NO_POSITION
    /**
     * Leading edge (left, or top when vertical) of that item at the previous d() call, in pixels.
     */
    var lastItemLeft  :Int = 0

    /**
     * Built once by getOrientationHelper() and cleared only when a() receives a different
     * RecyclerView.
     */
    private var orientationHelper: OrientationHelper? = null
    var listener: SnapListener? = null

    /**
     * Resets measurement only for a different RecyclerView, so reattaching the same one keeps
     * cached sizes. From CategoriesView's init the list has no children yet, so measureCells()
     * returns early and d()/e() measure later.
     */
    @Throws(IllegalStateException::class)
    override fun a(recyclerView: RecyclerView) {
        if (recyclerView != this.recyclerView) {
            this.recyclerView = recyclerView
            orientationHelper = null
            cellSize = DEFAULT_CELL_SIZE
            measureCells()
        }
        super.a(recyclerView)
    }

    /**
     * Returns the pixels the target view still has to travel. On horizontal lists this is its
     * decorated start, or in RTL its decorated end minus the RecyclerView width; on vertical lists
     * it is its decorated start. Index 0 (VERTICAL) holds the horizontal distance and index 1
     * (HORIZONTAL) the vertical one.
     */
    override fun b(lm: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (lm.canScrollHorizontally()) {
            if (lm.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                out[VERTICAL] = (getOrientationHelper(lm).getDecoratedEnd(targetView)
                        - recyclerView!!.width)
            } else {
                out[VERTICAL] = getOrientationHelper(lm).getDecoratedStart(targetView)
            }
        } else {
            out[VERTICAL] = 0
        }
        if (lm.canScrollVertically()) {
            out[HORIZONTAL] = getOrientationHelper(lm).getDecoratedStart(targetView)
        } else {
            out[HORIZONTAL] = 0
        }
        // Zero on both axes means the view already sits at its snap point, giving onSnapSettled;
        // any other offset gives onSnapMoved, both with the view's adapter position.
        if (listener != null) {
            if (out[VERTICAL] == 0 && out[HORIZONTAL] == 0) {
                listener!!.onSnapSettled(lm.getPosition(targetView))
            } else {
                listener!!.onSnapMoved(lm.getPosition(targetView))
            }
        }
        return out
    }

    /**
     * Chooses the page-start view to snap to. Apart from an unmoved edge, which keeps the first
     * visible item, the position is rounded to a multiple of itemsPerPage; measureCells() makes
     * that at least 1 once a child exists. If that view is not laid out, a smooth scroll toward it
     * starts and null is returned. Casts lm to LinearLayoutManager.
     */
    override fun d(lm: RecyclerView.LayoutManager): View? {
        measureCells()
        var targetView: View? = null
        val layoutManager = lm as LinearLayoutManager
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstItemPosition != RecyclerView.NO_POSITION) {
            val position: Int
            val firstItemDecoratedLeft = if (layoutManager.canScrollVertically()) layoutManager.findViewByPosition(firstItemPosition)!!.top else layoutManager.findViewByPosition(firstItemPosition)!!.left
            // Same first item as last time: the change in its left (or top) edge gives the drag direction;
            // an unchanged edge keeps the position.
            if (firstItemPosition == lastPosition) {
                if (firstItemDecoratedLeft == lastItemLeft) {
                    position = firstItemPosition
                } else {
                    // A negative diff means the edge grew (moved right or down), which counts as
                    // DIRECTION_FORWARD. On a horizontal LTR list, an edge that moved left takes
                    // the first branch: itemsPerPage 5 and first item 3 give firstItemWanted 8 and
                    // position 5. The else branch gives 3 - 3 % 5 = 0.
                    val diff = lastItemLeft - firstItemDecoratedLeft
                    val direction = if (diff < 0) DIRECTION_FORWARD else DIRECTION_BACKWARD
                    val reverseLayout = layoutManager.canScrollVertically()
                    val forward = direction == DIRECTION_FORWARD
                    position = if (if (reverseLayout) !forward else (layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL) == forward) {
                        val firstItemWanted = firstItemPosition + 1 + itemsPerPage - 1
                        firstItemWanted - firstItemWanted % itemsPerPage
                    } else {
                        firstItemPosition - firstItemPosition % itemsPerPage
                    }
                }
            } else if (firstItemPosition > lastPosition) {
                // Forward
                val firstItemWanted = firstItemPosition + itemsPerPage - 1
                // Rounds up to a page start: with itemsPerPage 5, first item 3 gives 7 - 2 = 5,
                // and first item 5 gives 9 - 4 = 5.
                position = firstItemWanted - firstItemWanted % itemsPerPage
            } else {
                // Backward
                position = firstItemPosition - firstItemPosition % itemsPerPage
            }
            if (position != RecyclerView.NO_POSITION) {
                targetView = layoutManager.findViewByPosition(position)
                if (targetView == null) {
                    // If createScroller returns null, no scroll starts and d() still returns null.
                    val smoothScroller = createScroller(layoutManager)
                    if (smoothScroller != null) {
                        smoothScroller.targetPosition = position
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
            }
            // Remembered so the next call can tell direction from the left- or top-edge change.
            lastPosition = firstItemPosition
            lastItemLeft = firstItemDecoratedLeft
            return targetView
        }
        return targetView
    }

    /**
     * Returns the position a fling should land on, or NO_POSITION when both velocities are zero.
     * measureCells() runs first so targetPositionFor() has cellSize and itemsPerPage. The final x
     * and y read from b after the fling call are the offsets passed on; a non-zero horizontal
     * velocity takes precedence over the vertical one.
     */
    override fun e(lm: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        measureCells()
        b.fling(
            /* startX = */ 0,
            /* startY = */ 0,
            /* velocityX = */ velocityX,
            /* velocityY = */ velocityY,
            /* minX = */ Int.MIN_VALUE,
            /* maxX = */ Int.MAX_VALUE,
            /* minY = */ Int.MIN_VALUE,
            /* maxY = */ Int.MAX_VALUE
        )
        val firstItemDecoratedLeft: Int = b.finalX
        val firstItemDecoratedTop: Int = b.finalY
        if (velocityX != 0) {
            return targetPositionFor(firstItemDecoratedLeft)
        }
        return if (velocityY != 0) {
            targetPositionFor(firstItemDecoratedTop)
        } else RecyclerView.NO_POSITION
    }

    /**
     * delta counts the cells passed (0 while unmeasured), is rounded up to a multiple of
     * itemsPerPage and is then held to itemsPerPage or maxFlingItems. For example, offset 1200,
     * cellSize 200 and itemsPerPage 5 turn 6 into 10, then min(10, 5) = 5. On an LTR list that
     * positive offset takes the first branch: first visible 3 gives 3 - 3 + 5 = 5. Offset -1200
     * flips delta to -5 and takes the second branch: 8 - 3 - 5 = 0.
     */
    private fun targetPositionFor(firstItemDecoratedEdge: Int): Int {
        val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager?
        var delta = if (cellSize == DEFAULT_CELL_SIZE) 0 else Math.abs(firstItemDecoratedEdge) / cellSize
        delta += itemsPerPage - 1
        delta -= delta % itemsPerPage
        delta = if (delta >= itemsPerPage) Math.min(delta, maxFlingItems) else itemsPerPage
        val forward = firstItemDecoratedEdge < 0
        val rtl = layoutManager!!.orientation == LinearLayoutManager.HORIZONTAL && layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (forward != rtl) {
            delta = -delta
        }
        val reverseLayout = layoutManager.canScrollVertically()
        return if (if (reverseLayout) !forward else (layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL) == forward) {
            val firstVisible: Int = layoutManager.findFirstVisibleItemPosition()
            var position = firstVisible - firstVisible % itemsPerPage + delta
            // Past the end, the position falls back to itemCount rounded down to a multiple of
            // itemsPerPage.
            if (position >= layoutManager.itemCount) {
                position = layoutManager.itemCount - layoutManager.itemCount % itemsPerPage
            }
            position
        } else {
            val firstVisible: Int = layoutManager.findFirstVisibleItemPosition() + itemsPerPage
            var position = firstVisible - firstVisible % itemsPerPage + delta
            if (position < 0) position = 0
            position
        }
    }

    /**
     * Caches the first helper it builds, chosen by the axis lm scrolls on, and returns it for any
     * later lm until a() clears it; a layout manager scrolling on neither axis throws
     * IllegalStateException.
     */
    fun getOrientationHelper(lm: RecyclerView.LayoutManager): OrientationHelper {
        if (orientationHelper == null) {
            orientationHelper = if (lm.canScrollHorizontally()) {
                f0_2(lm)
            } else if (lm.canScrollVertically()) {
                g0_2(lm)
            } else {
                throw IllegalStateException("RecyclerView must be scrollable")
            }
        }
        return orientationHelper!!
    }

    /**
     * Returns at once when cellSize is already non-zero, or when the RecyclerView, its layout
     * manager or a first child is missing, so callers simply call it again later.
     */
    private fun measureCells() {
        if (cellSize != DEFAULT_CELL_SIZE) {
            return
        }
        if (recyclerView == null) {
            return
        }
        val layoutManager = recyclerView!!.layoutManager
        if (layoutManager == null) {
            return
        }
        val child = layoutManager.getChildAt(0) ?: return
        val bounds = Rect()
        layoutManager.getDecoratedBoundsWithMargins(child, bounds)
        // Leading-edge offset of the first child (left in LTR, right minus width in RTL, top when
        // vertical); it is subtracted from every child so positions are measured from that child.
        val startAfterPadding: Int = if (layoutManager.canScrollHorizontally()) {
            if (layoutManager.layoutDirection == View.LAYOUT_DIRECTION_LTR) bounds.left else bounds.right - recyclerView!!.width
        } else {
            bounds.top
        }
        cellSize = DEFAULT_CELL_SIZE
        itemsPerPage = 0
        val childCount = layoutManager.childCount
        for (i in 0 until childCount) {
            val child1 = layoutManager.getChildAt(i)!!
            layoutManager.getDecoratedBoundsWithMargins(child1, bounds)
            if (layoutManager.canScrollHorizontally()) {
                bounds.left -= startAfterPadding
                bounds.right -= startAfterPadding
                // Only children whose far edge fits inside the list count toward itemsPerPage, and
                // cellSize takes the largest of their sizes. For example, a 1080 px list of 216 px
                // cells starting at 0 counts five.
                if (bounds.right <= recyclerView!!.width) {
                    itemsPerPage++
                    val size = bounds.right - bounds.left
                    if (size > cellSize) {
                        cellSize = size
                    }
                }
            } else if (layoutManager.canScrollVertically()) {
                bounds.top -= startAfterPadding
                bounds.bottom -= startAfterPadding
                if (bounds.bottom <= recyclerView!!.height) {
                    itemsPerPage++
                    val size = bounds.bottom - bounds.top
                    if (size > cellSize) {
                        cellSize = size
                    }
                }
            }
        }
        // At least one item per page is kept, since d() and targetPositionFor() take remainders by
        // itemsPerPage.
        if (itemsPerPage == 0) {
            itemsPerPage = 1
        }
        maxFlingItems = itemsPerPage * maxPages
    }

    /**
     * Receives positions from b(); CategorySnapListener implements it to drive the indicator.
     */
    interface SnapListener {
        /**
         * Called when the snapped item is already in place.
         * @param position position of snapped item
         */
        fun onSnapSettled(position: Int)

        /**
         * Called when the snapped item still has to be moved into place.
         * @param position position of the item being snapped
         */
        fun onSnapMoved(position: Int)
    }

    companion object {
        /**
         * Cell size meaning the cells have not been measured yet.
         */
        private const val DEFAULT_CELL_SIZE = 0
        /**
         * A negative diff in d(), meaning the leading edge increased, maps to DIRECTION_FORWARD.
         */
        private const val DIRECTION_FORWARD = -1
        private const val DIRECTION_BACKWARD = 1

        const val VERTICAL: Int = RecyclerView.HORIZONTAL

        const val HORIZONTAL: Int = RecyclerView.VERTICAL
    }
}
