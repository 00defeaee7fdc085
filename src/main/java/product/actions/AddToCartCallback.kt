/*
 * Adds a product to the cart by passing only its productId to the main page actions; the pressed
 * button is ignored.
 */
package product.actions

import app.callback.AddToCartListener
import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton

class AddToCartCallback(
    val dependencies: MainPageDependencies,
) : AddToCartListener {
    override fun onAddToCart(v: AddToCartButton, product: Product) {
        dependencies.mainPageElementsActions.addToCart(product.productId)
    }
}
