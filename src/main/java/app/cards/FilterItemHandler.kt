package app.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list of filter rows; a tapped row reports its item and position to [onItemClick]. */
class FilterItemHandler(
    val items: List<Any>,
    val onItemClick: ((Any, Int) -> Unit)?,
) {
    class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
