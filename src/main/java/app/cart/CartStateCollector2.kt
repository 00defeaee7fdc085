/*
 * Keeps the cart fragment's views in step with the view model's cart items, switching between the
 * empty-cart screen and the filled list; either way the progress bar is hidden once items arrive.
 */
package app.cart

import android.view.View
import app.emptystate.EmptyState
import util.collectFlow

class CartStateCollector2(private val fragment: CartFragment) {

    suspend fun collect() {
        with(fragment) {
            viewModel.cartItems.collectFlow { items ->
                if (items.isEmpty()) {
                    // Inside with(fragment), this is the fragment itself, handed to the navigation
                    // handler.
                    binding.emptyCartView.setEmptyScreen(EmptyState.CART, NavigateToMainHandler(this))
                    binding.cartProgressBar.visibility = View.GONE
                    binding.emptyCartView.visibility = View.VISIBLE
                    binding.emptyCartHeader.visibility = View.VISIBLE
                } else {
                    binding.emptyCartView.visibility = View.GONE
                    binding.cartProgressBar.visibility = View.GONE
                    binding.cartWith.root.visibility = View.VISIBLE
                    adapter.items = items
                    // The whole list is redrawn on each emission, as no diff is computed.
                    adapter.notifyDataSetChanged()
                    binding.emptyCartHeader.visibility = View.GONE
                }
            }
        }

    }

}
