/*
 * Holds a reusable composable body for a button that shows the ask_shop string, centered, in the
 * light primary text color with the emphasis headline style.
 */
package shop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

object AskShopButtonContent {
    /**
     * Typed as a RowScope extension so it can be passed wherever a RowScope content lambda is
     * expected.
     */
    val askShopButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.ask_shop),
            color = colorResource(id = R.color.light_text_primary),
            textAlign = TextAlign.Center,
            style = HeadlineTextStyles.HeadlineStyleSet.emphasis
        )
    }
}
