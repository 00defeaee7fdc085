package productlist

import androidx.recyclerview.widget.RecyclerView
import impression.ImpressionEvent

/**
 * Does nothing with the recycler view or impression event it receives.
 */
internal object NoOpRecyclerCallback : (RecyclerView, ImpressionEvent) -> Unit {
    override fun invoke(
        recyclerView: RecyclerView,
        dirtyCartAdapterArgs: ImpressionEvent,
    ) = Unit
}
