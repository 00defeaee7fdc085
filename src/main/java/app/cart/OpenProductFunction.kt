/*
 * Opens the product screen for a tapped cart item, passing its id plus the image, title, purchase
 * and full prices and sku id copied from the item. requireActivity throws if the fragment is not
 * attached.
 */
package app.cart

import app.auth.bridge.ProductNavigator
import app.cart.model2.CartItem

class OpenProductFunction(private val fragment: CartFragment) : (CartItem) -> Unit {
    override operator fun invoke(it: CartItem) {
        fragment.viewModel.openPromoScreen(
            activity = fragment.requireActivity(),
            productId = it.id,
            productData = ProductNavigator.ProductMinimalData(
                imageUrl = it.photoLink,
                title = it.title,
                sellPrice = it.purchasePrice,
                fullPrice = it.fullPrice,
                skuId = it.skuId
            ))
    }

}
