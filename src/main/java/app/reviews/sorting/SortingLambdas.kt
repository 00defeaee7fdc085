/*
 * Holds the refresh button's label as one composable lambda, which RefreshButton passes as its
 * content.
 */
package app.reviews.sorting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import textstyles.ButtonTextStyles
import uz.uzum.app.R

internal object SortingLambdas {
    /**
     * Runs in the Button's RowScope and draws the bold refresh_reviews text.
     */
    val refreshButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.refresh_reviews), style = ButtonTextStyles.ButtonLargeStyleSet.bold)
    }
}
