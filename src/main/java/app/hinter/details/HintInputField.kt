/*
 * Stores every HinterTextField argument so the field can be built first and drawn later by calling
 * invoke in composition. Each value passes through unchanged.
 */
package app.hinter.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HintInputField(
    val text: String,
    val onClick: () -> Unit,
    val onTextChange: (String) -> Unit,
    val enabled: Boolean,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        HinterTextField(
            modifier = modifier,
            text = text,
            onClick = onClick,
            onTextChange = onTextChange,
            enabled = enabled,
        )
    }
}
