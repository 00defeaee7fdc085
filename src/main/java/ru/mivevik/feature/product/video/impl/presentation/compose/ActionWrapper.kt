/*
 * Exposes a stored no-argument action as a function object; invoking it runs that action.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

class ActionWrapper(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
