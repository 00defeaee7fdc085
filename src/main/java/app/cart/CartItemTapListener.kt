package app.cart

import android.view.View
import app.cart.model2.CartItem
import app.mapping.toSkuDto

// Logs the impression of the cart item at the given adapter position, if it exists.
class CartItemTapListener(private val fragment: CartFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        // getOrNull makes an out-of-range position a no-op. An element that is not a CartItem
        // fails the cast.
        val cartItem = fragment.adapter.items.getOrNull(position) as CartItem?
        if (cartItem != null) {
            ProductImpressionEvent(fragment.viewModel, cartItem.toSkuDto(), position).log()
        }
    }
}
