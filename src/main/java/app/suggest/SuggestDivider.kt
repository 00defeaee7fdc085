/*
 * Draws a hairline divider in a fixed gray color, but only when visible is true.
 */
package app.suggest

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import app.suggest.common.SuggestSpacing
import uz.uzum.app.R

object SuggestDivider {

    @Composable
    fun Divider(
        visible: Boolean,
    ) {
        // When visible is false, nothing is composed, so the divider takes up no space in the
        // layout.
        if (visible) {
            androidx.compose.material.Divider(
                modifier = Modifier.padding(end = SuggestSpacing.SpacingNone),
                color = colorResource(R.color.gray_d40),
                thickness = Dp.Hairline,
            )
        }
    }
}
