/*
 * Draws a full-width Material button whose label comes from HintComponents.shareHintLambda. It has
 * an error-border background, white content, 12dp corners and no resting elevation. The class only
 * stores the click callback and the enabled flag, and calling invoke inside composition draws the
 * button.
 */
package app.hinter.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

internal class HintCloseButton(private val onClose: () -> Unit, val enabled: Boolean) {

    @Composable
    operator fun invoke() {
        // Padding comes before height, so 48dp is the inner button height and the slot it takes is
        // 48 + 8 + 8 = 64dp tall. The 24dp on each side likewise shrinks the filled width.
        androidx.compose.material.Button(
            onClick = onClose,
            modifier = androidx.compose.ui.Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(48.dp),
                enabled = enabled,
            elevation = androidx.compose.material.ButtonDefaults.elevation(
                defaultElevation = 0.dp,
            ),
            shape = RoundedCornerShape(12.dp),
            colors = androidx.compose.material.ButtonDefaults.buttonColors(
                backgroundColor = colorResource(uz.uzum.app.R.color.ui_light_border_error),
                contentColor = colorResource(uz.uzum.app.R.color.white),
            ),
            content = HintComponents.shareHintLambda,
        )
    }
}
