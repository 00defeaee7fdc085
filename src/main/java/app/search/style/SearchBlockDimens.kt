package app.search.style

import androidx.compose.ui.unit.dp

/**
 * Sizes of the bordered suggest blocks: their rounded corners, shadow, side inset and gap above
 * (placeholder values, as the layout gives none).
 */
object SearchBlockDimens {
    val cornerRadius = 8.dp
    val elevation = 0.dp
    val horizontalPadding = 16.dp
    val topPadding = 8.dp
}
