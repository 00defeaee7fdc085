/*
 * Supplies the content of a Row-based slot as a text label that reads the map string resource,
 * styled as emphasised medium button text in the light black colour.
 */
package app.address.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import textstyles.ButtonTextStyles
import uz.uzum.app.R

/**
 * The colour is applied with copy, so the rest of the emphasis style stays as it is.
 */
@Composable
private fun MapButtonLabel() =
    Text(
        text = stringResource(id = R.string.map),
        style = ButtonTextStyles.ButtonMediumStyleSet.emphasis.copy(
            color = colorResource(R.color.light_black_text),
        ),
    )

/**
 * The lambda is stored in an object, so every caller gets the same instance, and the RowScope
 * receiver is not used by the label.
 */
internal object MapButtonContentHolder {
    val mapButtonContent: @Composable RowScope.() -> Unit = {
        MapButtonLabel()
    }
}
