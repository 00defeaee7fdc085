/*
 * Function object that calls the wrapped action each time it is invoked.
 */
package ru.mivevik.feature.product.threehundredsixty.impl.presentation.compose

internal class ClickForwarder(private val action: () -> Unit) : () -> Unit {

    override fun invoke() = action()
}
