/*
 * Wraps a no-argument lambda in a class whose invoke simply runs it.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
