/*
 * Shows uiState.text as a caption with 8dp horizontal and 2dp vertical padding, coloured from
 * uiState.textColor.
 */
package app.ui.status

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import privetra.PriveTra
import textstyles.CaptionTextStyles

@Composable
fun SmallColoredLabelContent(
    uiState: PriveTra,
) {
    // An unparseable colour string falls back to Color.Unspecified instead of throwing during
    // composition.
    val textColor = try {
        Color(android.graphics.Color.parseColor(uiState.textColor))
    } catch (e: Exception) {
        Color.Unspecified
    }

    Text(
        text = uiState.text,
        modifier = Modifier.padding(8.dp, 2.dp),
        color = textColor,
        style = CaptionTextStyles.regular
    )
}
