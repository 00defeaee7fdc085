package app.ui.status

import action.StatusAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import privetra.PriveTra

@Composable
fun ColoredLabelContentWrapper(
    uiState: PriveTra,
    item: StatusAction,
    modifier: Modifier,
    callback: ((StatusAction) -> Unit)?
) {
    // Forwards all arguments to ActionChip. With a null callback a click does nothing.
    ActionChip(uiState, item, modifier) { callback?.invoke(it) }
}
