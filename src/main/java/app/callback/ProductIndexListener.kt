/*
 * Functional callback reporting a product together with its integer index position.
 */
package app.callback

import ru.mivevik.api.model.Product

fun interface ProductIndexListener {
    fun onPosition(product: Product, index: Int)
}
