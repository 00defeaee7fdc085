package recyclerutils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Positions of an item view inside the RecyclerView that shows it; a view that is not attached to one gives
 * RecyclerView.NO_POSITION.
 */
object ViewPositions {
    /** The adapter position of the item the view shows. */
    fun adapterPosition(view: View): Int =
        (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION

    /** The position of the item as last laid out, which can lag the adapter during a pending update. */
    fun itemPosition(view: View): Int =
        (view.parent as? RecyclerView)?.getChildLayoutPosition(view) ?: RecyclerView.NO_POSITION
}
