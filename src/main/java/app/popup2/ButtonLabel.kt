/*
 * Renders a popup button's text centred in the ButtonText style at 15 sp, coloured by the packed
 * ARGB Int the caller passes.
 */
package app.popup2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel
import typography.ButtonText

@Composable
internal fun ButtonLabel(button: PopupDataButtonModel, color: Int) {
    // Only colour and font size are overridden; every other text attribute comes from
    // ButtonText.style.
    Text(
        text = button.text,
        textAlign = TextAlign.Center,
        style = ButtonText.style.copy(
            color = Color(color),
            fontSize = 15.sp
        )
    )
}
