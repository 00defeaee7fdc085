/*
 * Decorates a suggestions list with dividers, taking their color and thickness from app resources.
 */
package address.suggestion

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import recycler.decoration.DividerItemDecoration
import uz.uzum.app.R

internal fun addDivider(view: RecyclerView) {
    // getDimension returns pixels as a float, already scaled for screen density.
    val size = view.resources.getDimension(R.dimen.bottom_sheet_stroke_margin)
    val paint = ContextCompat.getColor(view.context, R.color.suggestions_divider_color)

    view.addItemDecoration(DividerItemDecoration(paint, size))
}
