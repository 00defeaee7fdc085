/*
 * Holds one set of ProductCounter arguments; invoking the instance from a composable context
 * renders ProductCounter with exactly those stored values.
 */
package app.cart.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Calls ProductCounter again with the captured arguments
class ButtonWrapperContent(
    private val enabled: Boolean,
    private val text: String,
    private val subtitle: String,
    @DrawableRes private val iconRes: Int,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ProductCounter(
            enabled = enabled,
            text = text,
            subtitle = subtitle,
            iconRes = iconRes,
            modifier = modifier,
        )
    }
}
