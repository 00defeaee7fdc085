package app.product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of the two-column product grid: outer sides get the full spacing, the gap
 * between two cards is shared half and half. Rows that span the whole grid get no side spacing.
 * The first row gets a top margin only when [addTopMargin] is set.
 */
class GridSpacingDecoration(private val addTopMargin: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = (SPACING_DP * parent.resources.displayMetrics.density).toInt()
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        if (position == RecyclerView.NO_POSITION || layoutManager == null || params == null) return

        val spanCount = layoutManager.spanCount
        if (params.spanSize < spanCount) {
            val isFirstColumn = params.spanIndex == 0
            outRect.left = if (isFirstColumn) spacing else spacing / 2
            outRect.right = if (isFirstColumn) spacing / 2 else spacing
        }
        val isFirstRow = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0
        outRect.top = if (isFirstRow && addTopMargin) spacing else 0
        outRect.bottom = spacing
    }

    private companion object {
        const val SPACING_DP = 8
    }
}
