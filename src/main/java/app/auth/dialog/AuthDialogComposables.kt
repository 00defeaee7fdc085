/*
 * Holds a shared row-scoped composable lambda for the content of the resend button.
 */
package app.auth.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import typography.SubtitleStyles
import uz.uzum.app.R

internal object AuthDialogComposables {
    /**
     * The resend_code string serves as both the icon's content description and the visible label.
     * The 16 dp start padding puts space between the text and the icon in the row.
     */
    internal val resendButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_resend_code),
            stringResource(R.string.resend_code),
        )
        Text(
            stringResource(R.string.resend_code),
            Modifier.padding(start = 16.dp),
            style = SubtitleStyles.subtitle,
        )
    }
}
