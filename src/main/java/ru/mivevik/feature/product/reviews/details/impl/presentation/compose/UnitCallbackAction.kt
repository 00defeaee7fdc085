/*
 * Wraps a no-argument callback and forwards every call to it unchanged.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

internal class UnitCallbackAction(
    private val onAction: Function0<Unit>,
) : Function0<Unit> {

    override fun invoke() {
        onAction()
    }
}
