/*
 * Builds the product tile for a product grid as Compose UI from one Product. The top-level
 * productCard stacks the image block, rating line, title, at most one installment badge and the
 * price, each padded with the same start inset. productImage loads the picture with Coil, showing
 * the compressed preview while loading, and blurs and dims both when the card is marked adult. It
 * also draws either the favorite toggle or the adult overlay, and up to two simple badges. All
 * state comes from the Product passed in, and the only callback is the favorite click.
 */
package app.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size
import java.util.Locale
import ru.mivevik.api.model.Badge
import ru.mivevik.api.model.Product
import uz.uzum.app.R
import app.color.ColorParser
import app.ui.blur.RenderScriptBlurTransformation
import price.formatPrice
import offer.badge.OfferBadgeType

/**
 * Draws one badge as a single-line rounded label, so long badge text is cut to one line rather
 * than wrapping.
 */
@Composable
fun renderBadge(badge: Badge) {
    // Falls back to the base red resource only when the badge has no background color string. A
    // present string is always handed to ColorParser.
    val color = badge.backgroundColor?.let {
        ColorParser.parseColor(it)
    } ?: colorResource(R.color.base_red)
    // A missing text color gives white text, which reads against the red fallback background.
    val textColor = badge.textColor?.let {
        ColorParser.parseColor(it)
    } ?: Color.White
    Text(
        text = badge.text,
        modifier = Modifier
            .background(
                shape = RoundedCornerShape(6.dp),
                color = color
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        style = TextStyle(
            color = textColor,
            fontSize = 12.sp
        ),
        maxLines = 1
    )
}

/**
 * Centered caption and blur icon laid over a blurred image. The caller supplies the size and the
 * dimming background through the modifier.
 */
@Composable
fun adultsOverlay(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.adults_only),
            style = TextStyle(
                color = Color.White,
                fontSize = 10.sp
            )
        )
        Image(
            painter = painterResource(id = R.drawable.ic_blur),
            contentDescription = null,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * Lays badges out side by side with 2 dp gaps. The row is still placed, at zero content width,
 * when the list is empty.
 */
@Composable
fun badgeList(modifier: Modifier, badges: BadgeList) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        content = {
            badges.items.forEach { renderBadge(badge = it) }
        }
    )
}

/**
 * Draws the image, then the overlay or favorite icon, then the badges in the same Box. Later
 * children are drawn on top, so the badges sit above both.
 */
@Composable
fun productImage(
    modifier: Modifier = Modifier,
    adult: Boolean,
    onClick: () -> Unit,
    product: Product,
) {
    Box(modifier = modifier) {
        // Size.ORIGINAL asks Coil for the full-resolution bitmap instead of one scaled to the view
        // bounds.
        val builder = ImageRequest.Builder(LocalContext.current)
            .data(product.image)
            .size(Size.ORIGINAL)
            .crossfade(true)
        val context = LocalContext.current
        // The blur is added as a Coil transformation, so the image arrives already blurred and is
        // never shown sharp for adult products.
        if (adult) {
            builder.transformations(RenderScriptBlurTransformation(context))
        }
        val image = builder.build()
        // SubcomposeAsyncImage is used because its loading slot can hold another composable, here
        // a second AsyncImage for the preview.
        SubcomposeAsyncImage(
            model = image,
            contentDescription = product.title,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .matchParentSize(),
            loading = {
                // While the main image loads, the preview image is shown (blurred as well for adult products)
                val b = ImageRequest.Builder(LocalContext.current)
                    .data(product.compressedImage)
                    .size(Size.ORIGINAL)
                    .crossfade(true)
                val cx = LocalContext.current
                if (adult) {
                    b.transformations(RenderScriptBlurTransformation(cx))
                }
                AsyncImage(
                    model = b.build(),
                    contentDescription = product.title
                )
            }
        )
        // For adult products the favorite icon is not drawn, so onClick cannot be triggered from
        // this image.
        if (adult) {
            adultsOverlay(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
        } else {
            // The icon reflects product.isFavorite as passed in. Tapping only calls onClick, and
            // the icon changes only when a new Product is supplied.
            val favoriteIcon = if (product.isFavorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite
            // Size 40 dp minus 4 dp end and 8 dp on every side leaves 20 dp by 24 dp for the icon
            // itself.
            Image(
                painter = painterResource(id = favoriteIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(end = 4.dp)
                    .padding(8.dp)
                    .align(Alignment.TopEnd)
                    .clickable { onClick() },
            )
        }
        // Only badges of the simple type are shown here, at most two. If the product has five
        // badges with three simple ones, the first two simple ones in list order appear.
        product.badges?.let { list ->
            val filtered = list.filter {
                it.type == OfferBadgeType.SIMPLE_BADGE.name
            }
            badgeList(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = 4.dp,
                        end = 4.dp,
                        bottom = 4.dp
                    ),
                badges = BadgeList(filtered.take(2))
            )
        }
    }
}

/**
 * Shows a struck-through old price above the sell price only when there is a real discount.
 * Otherwise it shows the sell price alone.
 */
@Composable
fun productPrice(modifier: Modifier = Modifier, product: Product) {
    val res = LocalContext.current.resources
    val fullPrice = product.fullPrice
    // A full price of 0 or one not above the sell price means no discount. For example, full
    // 120000 and sell 99000 gives two lines, while full 99000 and sell 99000 gives one.
    if (fullPrice != 0.0 && fullPrice > product.sellPrice) {
        Column(modifier = modifier) {
            Text(
                text = formatPrice(res, fullPrice),
                style = TextStyle(
                    color = colorResource(R.color.colorFullPrice),
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Default,
                    textDecoration = TextDecoration.LineThrough
                )
            )
            Text(
                text = formatPrice(res, product.sellPrice),
                modifier = Modifier.padding(top = 6.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontFamily = FontFamily.Default
                )
            )
        }
    } else {
        Text(
            text = formatPrice(res, product.sellPrice),
            modifier = modifier,
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontFamily = FontFamily.Default
            )
        )
    }
}

/**
 * Picks one of three outcomes from rating and order count.
 */
@Composable
fun productRating(modifier: Modifier = Modifier, product: Product) {
    // Zero rating and zero orders shows the new-product label. A zero rating with orders above
    // zero matches neither branch and renders nothing.
    if (product.rating == 0.0 && product.ordersQuantity == 0) {
        Text(
            text = stringResource(R.string.new_product),
            modifier = modifier,
            style = TextStyle(
                color = colorResource(R.color.gray_lt8),
                fontSize = 12.sp,
                lineHeight = 16.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    } else if (product.rating != 0.0) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so 4.66
            // becomes "4.7".
            val rating = String.format(Locale.US, "%.1f", product.rating)
            // The plural form is chosen from ordersQuantity, so 1 and 12 orders can get different
            // word forms. The number itself is inserted separately in the text below.
            val ordersString = LocalContext.current.resources
                .getQuantityString(R.plurals.orders, product.ordersQuantity)
            Image(
                painter = painterResource(id = R.drawable.ic_star),
                contentDescription = null,
                modifier = Modifier
                    .width(10.dp)
                    .height(10.dp)
            )
            Text(
                text = "$rating (${product.ordersQuantity} $ordersString)",
                style = TextStyle(
                    color = colorResource(R.color.gray_lt8),
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Same badge drawing as badgeList, but stacked vertically with 2 dp gaps.
 */
@Composable
fun installmentBadges(modifier: Modifier, badges: BadgeList) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        content = {
            badges.items.forEach { renderBadge(badge = it) }
        }
    )
}

/**
 * The adult parameter is inverted before use, so a product is blurred only when it is in an adult
 * category and adult is false.
 */
@Composable
fun productCard(
    modifier: Modifier,
    product: Product,
    adult: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // One start inset is shared by every text block so their left edges line up.
        val horizontalPadding = remember { 6.dp }
        // An aspect ratio of 0.75 makes the image block taller than it is wide. A 150 dp wide card
        // gets a 200 dp tall image.
        productImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            product = product,
            adult = product.isAdultCategory && !adult,
            onClick = onClick
        )
        productRating(
            modifier = Modifier.padding(start = horizontalPadding, top = 6.dp),
            product = product
        )
        // A null title drops the text entirely. Long titles are cut after two lines with an
        // ellipsis.
        product.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    top = 6.dp,
                    end = 4.dp
                ),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 11.sp,
                    lineHeight = 16.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // Only the first installment title badge is kept. When badges is non-null but none match,
        // an empty padded Column is still placed, adding its 6 dp top padding.
        product.badges?.let { list ->
            val filtered = list.filter {
                it.type == OfferBadgeType.UZUM_INSTALLMENT_TITLE_BADGE.name
            }
            installmentBadges(
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    top = 6.dp,
                    end = 6.dp
                ),
                badges = BadgeList(filtered.take(1))
            )
        }
        // The price is always last, so cards with a title, rating or badge differ in where the
        // price lands.
        productPrice(
            modifier = Modifier.padding(
                start = horizontalPadding,
                top = 6.dp,
                end = 6.dp
            ),
            product = product
        )
    }
}
