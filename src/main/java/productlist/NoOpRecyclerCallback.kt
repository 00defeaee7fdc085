package productlist

import androidx.recyclerview.widget.RecyclerView
import app.cart.CartAdapterArgs

/**
 * Does nothing with the recycler view or cart arguments it receives.
 */
internal object NoOpRecyclerCallback : (RecyclerView, CartAdapterArgs) -> Unit {
    override fun invoke(
        recyclerView: RecyclerView,
        dirtyCartAdapterArgs: CartAdapterArgs,
    ) = Unit
}
