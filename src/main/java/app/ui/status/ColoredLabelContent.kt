/*
 * Draws a row with the state's text followed by a right-arrow icon, both centred vertically. The
 * text colour and the arrow colour are parsed separately from uiState's colour strings, so one bad
 * value affects only its own element.
 */
package app.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import privetra.PriveTra
import textstyles.CaptionTextStyles
import uz.uzum.app.R

@Composable
fun ColoredLabelContent(
    uiState: PriveTra,
) {
    // Any parse exception, for example IllegalArgumentException for "#12", yields
    // Color.Unspecified instead of failing composition.
    val textColor = try {
        Color(android.graphics.Color.parseColor(uiState.textColor))
    } catch (e: Exception) {
        Color.Unspecified
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = uiState.text,
            modifier = Modifier.padding(8.dp, 2.dp, 0.dp, 2.dp),
            color = textColor,
            style = CaptionTextStyles.regular
        )

        Icon(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = "arrow",
            modifier = Modifier.padding(4.dp, 0.dp, 8.dp, 0.dp),
            tint = try {
                Color(android.graphics.Color.parseColor(uiState.arrowColor))
            } catch (e: Exception) {
                Color.Unspecified
            }
        )
    }
}
