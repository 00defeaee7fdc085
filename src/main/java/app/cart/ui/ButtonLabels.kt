/*
 * Holds reusable Compose label content for buttons. Each label is typed as a RowScope lambda, so
 * it can be passed wherever a Row-scoped content block is expected, such as a Material Button's
 * content parameter. Each one reads its text from string resources when it is composed.
 */
package app.cart.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import theme.AppTypography

import uz.uzum.app.R

object ButtonLabels {
    val checkoutLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.checkout),
            Modifier.padding(horizontal = 32.dp),
            color = Color.White,
            style = AppTypography.Label.medium,
        )
    }
    val clearLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.clear),
            color = colorResource(R.color.text_secondary),
        )
    }
    /**
     * The RowScope receiver is what makes Modifier.align with a vertical Alignment available here,
     * so this label centers itself vertically inside whichever row invokes it.
     */
    val deleteLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.delete_selection),
            Modifier.align(Alignment.CenterVertically),
            color = colorResource(R.color.text_secondary),
            style = AppTypography.Body.medium,
        )
    }
}
