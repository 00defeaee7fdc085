/*
 * Describes a button's label, click action, color resource ids and enabled state.
 */
package address.picker

import app.shimmer2.UiText

data class ButtonConfig(
    val text: UiText,
    val onClick: () -> Unit,
    val textColor: Int,
    val backgroundColor: Int,
    val isEnabled: Boolean,
)
