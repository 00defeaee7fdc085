/*
 * Adapts a no-argument action to an (Int) -> Unit callback by ignoring the index it is given.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

class IndexedActionAdapter(
    private val action: () -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) = action()
}
