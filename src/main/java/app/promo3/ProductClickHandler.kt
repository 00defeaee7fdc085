/*
 * Adapts the position listener from ProductCallbacks into a function, passing on each clicked
 * product and its position.
 */
package app.promo3

import app.callback.ProductCallbacks
import ru.mivevik.api.model.Product

internal class ProductClickHandler(
    private val callbacks: ProductCallbacks
) : Function2<Product, Int, Unit> {
    override fun invoke(product: Product, position: Int) {
        callbacks.indexListener.onPosition(product, position)
    }
}
