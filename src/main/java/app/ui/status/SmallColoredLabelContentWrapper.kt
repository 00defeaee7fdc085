/*
 * Forwards the label state and modifier unchanged to Badge.
 */
package app.ui.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import privetra.PriveTra

@Composable
fun SmallColoredLabelContentWrapper(
    uiState: PriveTra,
    modifier: Modifier,
) {
    Badge(uiState, modifier)
}
