/*
 * Defines the label shown inside the all-characteristics button as a reusable row-scoped
 * composable lambda.
 */
package app.characteristics.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

/**
 * Kept as a value, so it can be passed straight into a Button's content slot. The centered text
 * uses the primary light text colour and emphasis headline style.
 */
val allCharacteristicsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.all_characteristics),
        color = colorResource(R.color.light_text_primary),
        textAlign = TextAlign.Center,
        style = HeadlineTextStyles.HeadlineStyleSet.emphasis,
    )
}
