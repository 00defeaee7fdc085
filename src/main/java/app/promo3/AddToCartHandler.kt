/*
 * Adapts the add-to-cart listener from ProductCallbacks into a two-argument function, passing on
 * the pressed button and its product unchanged.
 */
package app.promo3

import app.callback.ProductCallbacks
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton

internal class AddToCartHandler(
    private val callbacks: ProductCallbacks
) : Function2<AddToCartButton, Product, Unit> {
    override fun invoke(button: AddToCartButton, product: Product) {
        callbacks.addToCartListener.onAddToCart(button, product)
    }
}
