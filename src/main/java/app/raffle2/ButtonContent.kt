/*
 * Holds one composable lambda, typed with RowScope so it can be passed straight in as a Material
 * Button's content. It draws the raffle popup label in white using the bold large button style,
 * resized to 16sp text on an 18sp line height.
 */
package app.raffle2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import textstyles.ButtonTextStyles
import uz.uzum.app.R

/**
 * A virtual component that creates content for [androidx.compose.material.Button]
 */
@Suppress("ObjectPropertyName")
internal object ButtonContent {
    /**
     * The content of the raffle popup button
     */
    val content: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.raffle_popup_button),
            color = colorResource(R.color.white),
            style = ButtonTextStyles.ButtonLargeStyleSet.bold.copy(
                fontSize = 16.sp, lineHeight = 18.sp
            ))
    }
}
