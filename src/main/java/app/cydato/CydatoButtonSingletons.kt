/*
 * Holds one shared composable lambda for button content: the cydato_fill_form string in white,
 * styled with the app's button typography.
 */
package app.cydato

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import designsystem.AppTypography
import uz.uzum.app.R

object CydatoButtonSingletons {
    /**
     * Typed as a RowScope extension, so it can be passed to any row-scoped content slot.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cydato_fill_form),
            color = colorResource(id = R.color.white),
            style = AppTypography.Button.style
        )
    }
}
