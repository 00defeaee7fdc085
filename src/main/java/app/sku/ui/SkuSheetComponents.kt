/*
 * Builds a product SKU sheet row in Jetpack Compose: an image loaded from a URL on the left, then
 * a text column with description, flash-sale countdown, prices and stock status, and a close
 * button at the end. ProductSkuSheet is the entry point. It takes the product and the chosen SKU
 * and passes pieces of them to the smaller composables, each drawing one part. The stock label
 * variant is picked from the SKU amount, and prices go through formatPrice. The only remembered
 * state is the close button's interaction source.
 */
package app.sku.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.Product
import app.product.sku.SelectedSku
import app.ui.textstyle.TextStyles12
import app.ui.textstyle.TextStyles14
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import uz.uzum.app.R

@Composable
fun AlmostLeftLabel(leftAmount: Int) {
    // Shows a fire icon beside red 11sp text, with top padding separating it from the price block
    // above.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_fire),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
        )
        Text(
            text = stringResource(R.string.almost_left, leftAmount),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(start = 4.dp),
            style = TextStyles12.body.copy(
                color = colorResource(id = R.color.base_red),
                fontSize = 11.sp,
            ),
        )
    }
}

@Composable
fun QuantityLabel(amount: Int) {
    // The label is picked by amount: 2 through 10 gives the almost-left warning, while 1 or
    // anything above 10 gives the in-stock label. Zero or a negative amount gives out-of-stock.
    // For example, 1 shows InStockLabel(1) and 11 shows InStockLabel(11).
    if (amount in 2..10) {
        AlmostLeftLabel(amount)
    } else if (amount > 0) {
        InStockLabel(amount)
    } else {
        OutOfStockLabel()
    }
}

@Composable
fun CloseButton(close: () -> Unit) {
    // The 40dp box loses 14dp to start and bottom padding. Because clickable comes after padding,
    // the tap target and ripple cover the remaining 26dp area. The remembered interaction source
    // keeps the same instance across recompositions.
    Image(
        painter = painterResource(id = R.drawable.ic_close_fill),
        contentDescription = null,
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .padding(start = 14.dp, bottom = 14.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, radius = 12.dp),
            ) {
                close()
            },
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun InStockLabel(amount: Int) {
    Text(
        text = stringResource(R.string.in_stock, amount),
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        style = TextStyles12.body.copy(
            color = colorResource(id = R.color.green_dk2),
            fontSize = 11.sp,
        ),
    )
}

@Composable
fun OutOfStockLabel() {
    Text(
        text = stringResource(R.string.out_of_stock),
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        style = TextStyles12.body.copy(
            color = colorResource(id = R.color.gray_lt8),
            fontSize = 11.sp,
        ),
    )
}


@Composable
fun PriceInfo(chosenSku: SelectedSku) {
    // The purchase price is always shown. The full price is drawn in a Column, so it sits below
    // the purchase price rather than beside it.
    val sku = chosenSku.sku
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The purchase price is passed straight to formatPrice, so it is grouped and uses a comma
        // as the decimal separator.
        Text(
            text = formatPrice(sku.purchasePrice),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            style = TextStyles14.caption.copy(
                color = colorResource(R.color.gray_dk40),
                fontSize = 13.sp,
            ),
        )

        // The crossed-out full price is shown only when it is set and non-zero
        val fullPrice = sku.fullPrice
        if (fullPrice != null && fullPrice.toDouble() != 0.0) {
            // The full price is drawn grey with a line-through. Its start padding indents it 8dp
            // from the purchase price.
            Text(
                text = formatPrice(fullPrice.toDouble()),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentWidth()
                    .padding(start = 8.dp),
                textAlign = TextAlign.Start,

                style = TextStyles12.title.copy(
                    color = colorResource(R.color.gray_lt8),
                    textDecoration = TextDecoration.LineThrough,
                ),
            )
        }
    }
}

@Composable
fun ProductSkuSheet(product: Product, chosenSku: SelectedSku, close: () -> Unit) {
    // Top alignment keeps the image, text column and close button aligned at their upper edges
    // when the description wraps.
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ProductImage(product.imageUrl)
        // weight(1f) gives this column all row width left after the 96dp image and the close
        // button. The 48dp end padding adds extra space before the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f)
                .padding(start = 12.dp, end = 48.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The children are laid out top to bottom in this order. FlashSaleTimer draws nothing
            // when there is no active offer, and the other rows then move up.
            DescriptionText(product.description)
            FlashSaleTimer(chosenSku)
            PriceInfo(chosenSku)
            QuantityLabel(chosenSku.amount)
        }
        CloseButton(close)
    }
}

@Composable
fun ProductImage(url: String) {
    // Coil loads the URL asynchronously and crossfades the image in once it arrives.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .transitionFactory(CrossfadeTransition.Factory())
            .build()
    )
    // The image is cropped to fill a fixed 96x128dp box, then clipped to 4dp rounded corners.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .width(96.dp)
            .height(128.dp)
            .clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun FlashSaleTimer(chosenSku: SelectedSku) {
    // With no offer on the SKU, no timer is drawn.
    val flashSale = chosenSku.sku.offer
    if (flashSale != null) {
        // Milliseconds left until the offer ends
        var time = flashSale.time - System.currentTimeMillis()
        // An offer whose end time has passed gives a non-positive value, and nothing is drawn. The
        // value is computed during composition, so it changes only when this composable
        // recomposes.
        if (time > 0)
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pink_timer),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
                // Hours are the whole remaining hours with no day cap, and minutes are what is
                // left after removing those hours. Seconds are dropped. For example, 5,400,000 ms
                // gives h = 1 and 90 − 60 = 30 minutes, shown as "1 ч. 30 мин.". 26 hours shows as
                // 26 ч.
                val h = TimeUnit.MILLISECONDS.toHours(time)
                val m = TimeUnit.MILLISECONDS.toMinutes(time) -
                        TimeUnit.HOURS.toMinutes(h)
                Text(
                    text = "${h} ч. ${m} мин.",
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 4.dp),
                    style = TextStyles12.body.copy(
                        color = colorResource(id = R.color.rose_dk2),
                        fontSize = 10.sp,
                    ),
                )
            }
    }
}

@Composable
fun DescriptionText(title: String?) {
    // A null description becomes an empty string, so the text row keeps its padding. Long text is
    // cut to two lines.
    val str = title ?: ""
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 8.dp),
        textAlign = TextAlign.Start,
        maxLines = 2,
        style = TextStyles14.title.copy(
            color = colorResource(R.color.gray_dk40),
            fontSize = 13.sp,
        ),
        text = str
    )
}

// Groups thousands with spaces and uses a comma as the decimal separator
fun formatPrice(price: Double): String {
    // Starting from English symbols and replacing only the two separators keeps every other
    // symbol, such as the minus sign, as in the English locale. The pattern groups by three and
    // prints at most two fraction digits, dropping trailing zeros. For example, 1234567.5 gives "1
    // 234 567,5" and 1500.0 gives "1 500".
    val otherSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    otherSymbols.decimalSeparator = ','
    otherSymbols.groupingSeparator = ' '
    return DecimalFormat(
        "###,###.##",
        otherSymbols
    ).format(price)
}
