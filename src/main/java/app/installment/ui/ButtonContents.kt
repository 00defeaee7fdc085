/*
 * Holds reusable Compose content for buttons. Each value is a lambda with a RowScope receiver that
 * draws one bold, large label from a string resource, centred vertically in the row.
 */
package app.installment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import textstyles.ButtonTextStyles
import uz.uzum.app.R

object ButtonContents {

    /**
     * The RowScope receiver is needed because Modifier.align(Alignment.CenterVertically) only
     * exists inside a Row. It fits a Button's content slot.
     */
    val moreInfoButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.more_info),
            style = ButtonTextStyles.ButtonLargeStyleSet.bold,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }

    val cydatoFillFormButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cydato_fill_form),
            style = ButtonTextStyles.ButtonLargeStyleSet.bold,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
