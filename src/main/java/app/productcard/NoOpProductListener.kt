/*
 * Acts as a product listener that ignores every product and position it gets.
 */
package app.productcard

import ru.mivevik.api.model.Product

object NoOpProductListener : (Product, Int) -> Unit {
    override fun invoke(product: Product, position: Int) = Unit
}
