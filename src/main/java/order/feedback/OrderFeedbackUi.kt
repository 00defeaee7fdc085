/*
 * Holds the label of the leave-feedback button as a RowScope composable lambda so that a Button
 * content slot can take it directly. The label is the localized string, centered, in the large
 * button style with medium interWeights.
 */
package order.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import uz.uzum.app.R
import textstyles.ButtonTextStyles
import typography.AppFonts

internal object OrderFeedbackUi {
    internal val leaveFeedbackButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.leave_feedback_button),
            textAlign = TextAlign.Center,
            style = ButtonTextStyles.ButtonLargeStyleSet.regular.copy(
                fontFamily = AppFonts.interWeights.medium,
            ),
        )
    }
}
