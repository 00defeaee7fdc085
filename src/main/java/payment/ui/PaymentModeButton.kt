/*
 * Draws one full-width, flat, rounded button whose label is the block's button text. Clicks go
 * straight to the caller's lambda, and the button holds no state of its own.
 */
package payment.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import textstyles.ButtonTextStyles
import ru.mivevik.feature.order.data.model.PaymentBlockResponse
import uz.uzum.app.R

object PaymentModeButton {
    @Composable
    fun showModeButton(block: PaymentBlockResponse, onModeClicked: () -> Unit) {
        // The vertical padding is outside the button, so each button adds 16 dp of space above and
        // below itself.
        Button(
            onClick = onModeClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            interactionSource = remember { MutableInteractionSource() },
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                colorResource(id = R.color.button_color)
            ),
            contentPadding = PaddingValues(14.dp)
        ) {
            // The label is white on the button_color background; all the text comes from
            // block.buttonText.
            Text(
                text = block.buttonText,
                color = colorResource(id = R.color.white),
                style = ButtonTextStyles.ButtonLargeStyleSet.bold
            )
        }
    }
}
