/*
 * Functional callback receiving the clicked product; a lambda can implement it.
 */
package app.callback

import ru.mivevik.api.model.Product

fun interface ProductClickListener {
    fun onClick(product: Product)
}
