/*
 * Draws one variant row; the arguments go to VariantItem positionally, so their order must match
 * its parameters.
 */
package app.hinter.details

import androidx.compose.runtime.Composable

internal class HintItem(
    val text: String,
    private val enabled: Boolean,
    val selected: Boolean,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() =
        VariantItem(text, enabled, selected, onClick)
}
