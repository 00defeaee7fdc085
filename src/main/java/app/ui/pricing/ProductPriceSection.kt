package app.ui.pricing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import productprice.ProductPriceViewState
import uz.uzum.app.R

/**
 * The product page's price line: the sell price, the crossed-out full price when there is one and
 * the discount. Nothing is drawn while the prices load or before they arrive.
 */
@Composable
internal fun productPriceSection(viewState: ProductPriceViewState?, modifier: Modifier = Modifier) {
    if (viewState == null || viewState.isLoading) return
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = viewState.sellPrice, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (viewState.fullPrice.isNotEmpty()) {
            Text(
                text = viewState.fullPrice,
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.colorFullPrice),
                textDecoration = TextDecoration.LineThrough
            )
        }
        if (viewState.discountPercent > 0) {
            Text(text = "-${viewState.discountPercent}%", modifier = Modifier.padding(start = 8.dp))
        }
    }
}
