/*
 * Draws a full-width "add to cart" block in the primary colour, with the selected SKU's purchase
 * price shown below the label. A tap passes the SKU to `addToCart`, but only while its amount is
 * above zero. At zero or below, the block is dimmed to 0.8 alpha and taps are ignored.
 */
package app.sku.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.product.sku.SelectedSku
import app.ui.textstyle.TextStyles12
import app.ui.textstyle.TextStyles16
import ru.mivevik.domain.product.ProductSku
import uz.uzum.app.R

@Composable
fun ColumnScope.addToCartButton(
    productSku: SelectedSku,
    addToCart: (ProductSku) -> Unit
) {
    val availableCount = productSku.amount
    // Kept across recompositions with `remember` and handed to `clickable`, so the bounded ripple
    // follows this block's presses.
    val interactionSource = remember { MutableInteractionSource() }
    // Groups by thousands with a space and uses a comma decimal separator, with at most two
    // fraction digits. For example, 1234567.5 becomes "1 234 567,5".
    val df = DecimalFormat(
        "###,###.##",
        DecimalFormatSymbols(Locale.ENGLISH).apply {
            decimalSeparator = ','
            groupingSeparator = ' '
        }
    )
    val formattedPrice = df.format(productSku.sku.purchasePrice)

    // Modifier order matters here. The first padding lies outside the clip and background, so it
    // acts as a margin. The trailing `padding(8.dp)` sits inside the coloured, clickable area and
    // insets the text. `alpha` comes first, so it fades the whole block.
    Column(
        modifier = Modifier
            .alpha(if (availableCount > 0) 1f else 0.8f)
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.colorPrimary))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                enabled = availableCount > 0
            ) { addToCart(productSku.sku) }
            .padding(8.dp)
            .align(Alignment.CenterHorizontally)
    ) {
        Text(
            text = stringResource(id = R.string.add_to_cart),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = TextStyles16.body.copy(
                color = Color.White,
                fontSize = 15.sp
            )
        )

        // The formatted price is passed as the format argument of the currency string resource.
        Text(
            text = stringResource(id = R.string.price_with_currency, formattedPrice),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = TextStyles12.title.copy(
                color = Color.White,
                fontSize = 11.sp
            )
        )
    }
}
