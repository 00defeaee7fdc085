/*
 * Shows a single-line offer title built from the product count, in the regular medium button style
 * with the primary text colour.
 */
package producttitle

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.products.ui.productsPlural
import productstate.ProductsState
import textstyles.ButtonTextStyles
import uz.uzum.app.R

@Composable
fun OfferTitle(titleState: ProductsState.OfferState, modifier: Modifier) {
    // The string that productsPlural builds from the count is inserted into the offer title format
    // resource.
    Text(
        text = stringResource(
            R.string.offer_title_format,
            productsPlural(titleState.productsCount),
        ),
        modifier = modifier,
        style = ButtonTextStyles.ButtonMediumStyleSet.regular.copy(
            color = colorResource(id = R.color.ui_light_text_primary),
        ),
    )
}
