/*
 * Adapts a no-argument callback to an Int-taking slot. The position argument is ignored.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

internal class IntCallbackAction(
    private val onAction: Function0<Unit>,
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        onAction()
    }
}
