/*
 * Draws one full-width button in the primary colour that reports taps through onClick. Its label
 * is the localized prompt followed by the count in brackets.
 */
package app.delivery.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R

/**
 * The map's button that opens the list of the [deliveryPointsCount] delivery points shown on it.
 */
@Composable
fun PickerButtons(deliveryPointsCount: Int, onClick: () -> Unit) {
    // Both resting and pressed elevation are zero, so the button casts no shadow even while
    // pressed; the test tag lets UI tests find it.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("ChooseFromListButton"),
        shape = RoundedCornerShape(12.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.colorPrimary),
            contentColor = colorResource(R.color.white),
        ),
    ) {
        // With a count of 5 the label reads "<prompt> (5)"; the count is not checked, so zero
        // shows "(0)".
        Text(text = "${stringResource(R.string.choose_delivery_point)} ($deliveryPointsCount)")
    }
}
