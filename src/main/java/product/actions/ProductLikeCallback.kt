/*
 * Flips a product's favorite flag in place, then sends the new value and the product's favoriteId
 * to the main page actions.
 */
package product.actions

import app.callback.ProductClickListener
import product.favoriteId
import ru.mivevik.api.model.Product

class ProductLikeCallback(
    val dependencies: MainPageDependencies,
) : ProductClickListener {
    override fun onClick(product: Product) {
        val newValue = !product.isFavorite
        product.isFavorite = newValue
        dependencies.mainPageElementsActions.setFavorite(newValue, product.favoriteId)
    }
}
