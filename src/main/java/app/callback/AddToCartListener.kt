/*
 * Single-method callback receiving the pressed add-to-cart button and its product.
 */
package app.callback

import ru.mivevik.api.model.Product
import ru.mivevik.feature.products.lists.presentation.view.component.AddToCartButton

fun interface AddToCartListener {
    fun onAddToCart(addToCartButton: AddToCartButton, product: Product)
}
