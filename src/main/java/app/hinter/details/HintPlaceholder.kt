/*
 * Shows the own-hint placeholder string in the regular headline style, with its color picked from
 * the active flag on each composition.
 */
package app.hinter.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

internal class HintPlaceholder(
    val active: Boolean,
) {
    @Composable
    operator fun invoke() {
        androidx.compose.material.Text(
            text = stringResource(R.string.own_hint_placeholder),
            color = colorResource(
                if (active) {
                    // Active picks the tertiary text color; otherwise gray_70 is used.
                    R.color.light_text_tertiary
                } else {
                    R.color.gray_70
                }
            ),
            style = HeadlineTextStyles.HeadlineStyleSet.regular,
        )
    }
}
