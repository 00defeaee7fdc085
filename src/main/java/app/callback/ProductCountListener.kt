/*
 * Functional callback reporting a product together with an integer count.
 */
package app.callback

import ru.mivevik.api.model.Product

fun interface ProductCountListener {
    fun onCount(product: Product, count: Int)
}
