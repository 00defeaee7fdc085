package ui.hinter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.color.ColorParser
import coil.compose.AsyncImage

/**
 * The hinter's button on the product page, drawn from [ProductHinterViewState]: the icon and text on
 * a gradient of the two button colours over the background colour. A tap sends [HinterEvent.Idle].
 * Nothing is drawn while the state is not visible. Colours that arrive empty are left unset.
 */
@Composable
internal fun ProductHinterContent(
    state: ProductHinterViewState,
    onEvent: (HinterEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!state.isVisible) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(hinterColor(state.backgroundColor, Color.Transparent))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        hinterColor(state.buttonColor1, Color.Transparent),
                        hinterColor(state.buttonColor2, Color.Transparent),
                    )
                )
            )
            .clickable { onEvent(HinterEvent.Idle) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state.icon.isNotEmpty()) {
            AsyncImage(model = state.icon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = state.buttonText, color = hinterColor(state.buttonTextColor, Color.Unspecified))
    }
}

private fun hinterColor(value: String, empty: Color): Color =
    if (value.isEmpty()) empty else ColorParser.parseColor(value)
