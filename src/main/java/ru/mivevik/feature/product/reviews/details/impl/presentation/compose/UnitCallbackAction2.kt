/*
 * Passes each call straight through to the wrapped no-argument callback, adding nothing.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

internal class DelegatingUnitAction(
    private val onAction: Function0<Unit>,
) : Function0<Unit> {

    override fun invoke() {
        onAction()
    }
}
