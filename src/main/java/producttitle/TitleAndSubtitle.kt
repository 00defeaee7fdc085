/*
 * Stacks a bold title above a product-count line, both left-aligned. The caller's modifier goes on
 * the column, while each text sets its own style and colour.
 */
package producttitle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.products.ui.productsPlural
import productstate.ProductsState
import textstyles.SubtitleTextStyles
import textstyles.ButtonTextStyles
import androidx.compose.ui.res.colorResource
import uz.uzum.app.R

@Composable
fun TitleAndSubtitle(titleState: ProductsState.TitleState, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 4 dp bottom padding is the only spacing between the title and the count line.
        Text(
            text = titleState.title,
            modifier = Modifier.padding(bottom = 4.dp),
            style = SubtitleTextStyles.SubtitleStyleSet.bold.copy(
                color = colorResource(id = R.color.ui_light_text_primary)
            ),
        )
        // The count line uses the tertiary text colour, setting it apart from the primary-coloured
        // title above.
        Text(
            text = productsPlural(titleState.productsCount),
            style = ButtonTextStyles.ButtonMediumStyleSet.regular.copy(
                color = colorResource(id = R.color.ui_light_text_tertiary)
            ),
        )
    }
}
