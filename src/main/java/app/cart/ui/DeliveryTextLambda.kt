/*
 * Composable function object that renders productImage with the captured label and modifier; the
 * two integer fields are not read in invoke.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class DeliveryTextLambda(
    private val label: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        productImage(label, modifier)
    }
}
