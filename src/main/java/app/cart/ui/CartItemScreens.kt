/*
 * Renders one shopping-cart row for a lazy list. The row is a swipe-to-delete wrapper: its
 * foreground holds the product content, a selection checkbox and a favorite button, and its
 * background shows a trash label. The product content splits into a rounded remote image and a
 * column with price totals, title, seller line and a quantity stepper. Every composable here only
 * reads the CartItem it is given and reports user intent upward through callbacks, so an amount
 * changes on screen only after the caller passes in an updated item.
 */
package app.cart.ui

import android.widget.Toast
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cart.model.CartItem
import app.ui.components2.CheckboxComponent.Checkbox as CartCheckbox
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import app.ui.favorite.FavoriteButton
import format.formatPrice
import format.formatPrice as formattedPrice
import uz.uzum.app.R

/**
 * Declared as a LazyItemScope extension so it can use animateItemPlacement, which means it can
 * only be called from inside a lazy list item block. The opt-ins cover the experimental Material
 * and Foundation swipe and placement APIs.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.swipeToDismissItem(
    cartItem: CartItem,
    onToggleProductFavorite: (Boolean) -> Unit,
    onChecked: (Boolean) -> Unit,
    onAddAmount: () -> Unit,
    onSubtractAmount: () -> Unit,
    onItemDismiss: () -> Unit,
) {
    // confirmStateChange returns true for every value, so the swipe is always allowed to settle.
    // onItemDismiss fires only when the settled target is DismissedToStart, which is a
    // right-to-left swipe.
    val dismissState = rememberDismissState(
        confirmStateChange = { value ->
            if (value == DismissValue.DismissedToStart) {
                onItemDismiss()
            }
            true
        }
    )

    // Only EndToStart is enabled, and FractionalThreshold(0.7f) sets the positional threshold at
    // 70% of the swipe distance. Shorter drags spring back without calling onItemDismiss. The
    // spring with stiffness 400 animates this row into its new position when neighbouring items
    // are removed or reordered.
    SwipeToDismiss(
        state = dismissState,
        modifier = Modifier
            .fillMaxWidth()
            .animateItemPlacement(
                spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
            ),
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = { FractionalThreshold(0.7f) },
        background = {
            deleteAction()
        },
        dismissContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { clip = true }
                    .background(colorResource(R.color.white))
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                // Box children overlap each other. The content fills the box, the checkbox is
                // pinned top-end and the favorite button bottom-end. The content column keeps 34dp
                // of end padding so its text does not run under those two controls.
                cartItemContent(
                    item = cartItem,
                    onAddAmount = onAddAmount,
                    onSubtractAmount = onSubtractAmount,
                )
                CartCheckbox(
                    Modifier
                        .align(Alignment.TopEnd)
                        .size(24.dp),
                    cartItem.checked,
                    onChecked
                )
                FavoriteButton(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 10.dp),
                    cartItem.favorite,
                    onToggleProductFavorite
                )
            }
        }
    )
}

/**
 * Emits its Row, Text and Row as siblings with no container of its own, so they stack inside the
 * caller's Column. Both prices are line totals: with fullPrice 12000 and purchasingAmount 3, the
 * bold text formats 36000, and sellPrice is multiplied the same way for the struck-through text.
 */
@Composable
fun sellerInfo(
    item: CartItem
) {
    Row {
        Text(
            text = formattedPrice(item.fullPrice * item.purchasingAmount),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Aligned to the bottom of the row so the smaller 12sp text sits on the same base as the
        // 16sp total beside it.
        Text(
            text = formatPrice(item.sellPrice * item.purchasingAmount),
            modifier = Modifier.align(Alignment.Bottom),
            color = colorResource(R.color.text_secondary_on_white),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textDecoration = TextDecoration.LineThrough
        )
    }
    Text(
        text = item.title,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.6.sp
    )
    Row(modifier = Modifier.padding(vertical = 6.dp)) {
        // When shop is null, the label is followed by a space and an empty title instead of
        // failing.
        Text(
            text = stringResource(R.string.seller) + " " + (item.shop?.title ?: ""),
            color = colorResource(R.color.text_secondary_on_white),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        )
        // The verified badge appears only when official is exactly true. A null shop or a non-true
        // value hides it.
        if (item.shop?.official == true) {
            Image(
                painter = painterResource(R.drawable.ic_verified),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 6.dp),
            )
        }
    }
}

/**
 * Full-size layer drawn behind the swipeable content. Its icon and label are pinned to the end
 * edge, which matches the EndToStart direction, so they appear in the area the sliding row
 * uncovers.
 */
@Composable
fun deleteAction() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_secondary))
            .padding(horizontal = 25.dp),
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_trash),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(bottom = 12.dp),
            )
            Text(
                text = stringResource(R.string.delete),
                color = colorResource(R.color.red_error),
                fontSize = 12.sp,
            )
        }
    }

}


@Composable
fun cartItemContent(
    item: CartItem,
    onAddAmount: () -> Unit,
    onSubtractAmount: () -> Unit,
) {
    // The image has a fixed 84x112dp size. The text column takes all remaining width through
    // weight(1f).
    Row {
        productImage(
            imageUrl = item.imageUrl,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .width(84.dp)
                .height(112.dp)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, end = 34.dp)
        ) {
            sellerInfo(item)
            Spacer(modifier = Modifier.height(20.dp))

            val context = LocalContext.current
            // Only one toast is kept on screen at a time
            var toast: Toast? = null
            // onDecrease ignores taps while purchasingAmount is 1, so the amount never drops below
            // 1 here; removing the item is left to the swipe. onMaxReached cancels the previous
            // toast it created before showing a new one, so repeated taps replace the message
            // instead of queueing copies.
            quantityControls(
                item,
                onAddAmount,
                onDecrease = {
                    if (item.purchasingAmount > 1) {
                        onSubtractAmount()
                    }
                },
                onMaxReached = {
                    toast?.cancel()
                    toast = Toast.makeText(context, R.string.max_amount_reached, Toast.LENGTH_SHORT)
                    toast?.show()
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

}


/**
 * Coil transformations work in pixels, so the 12dp radius is converted using the current density;
 * at density 3 this gives 36px per corner. Size.ORIGINAL requests the image without downscaling it
 * to the view size.
 */
@Composable
fun productImage(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val borderRadius = with(LocalDensity.current) { 12.dp.toPx() }

    // ✅ Rasm request
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .size(Size.ORIGINAL)
        .crossfade(true)
        .transformations(
            RoundedCornersTransformation(
                topLeft = borderRadius,
                topRight = borderRadius,
                bottomLeft = borderRadius,
                bottomRight = borderRadius
            )
        )
        .build()

    // ContentScale.Crop can cut away the rounded bitmap corners when the aspect ratios differ.
    // Clipping the layer to the same 12dp shape keeps the visible corners rounded either way.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier.graphicsLayer {
            shape = RoundedCornerShape(12.dp)
            clip = true
        },
        contentScale = ContentScale.Crop
    )
}
/**
 * Shows the unit price and a minus/count/plus stepper. The amount is never changed here; every tap
 * is forwarded to the callbacks, and the displayed count reflects item.purchasingAmount.
 */
@Composable
fun quantityControls(
    item: CartItem,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onMaxReached: () -> Unit
) {
    Column {
        // Narx
        Text(
            text = stringResource(
                R.string.price_per_item_with_nominal,
                formatPrice(item.sellPrice)
            ),
            color = colorResource(R.color.text_secondary_on_white),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )

        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.gray_95))
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus tugmasi
            Image(
                painter = painterResource(R.drawable.ic_minus),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .graphicsLayer {
                        // Clipping the layer to a 10dp rounded shape also limits the click ripple
                        // to the rounded button area.
                        shape = RoundedCornerShape(10.dp)
                        clip = true
                    }
                    .clickable { onDecrease() }
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Quantity display
            Text(
                text = item.purchasingAmount.toString(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Plus tugmasi
            Image(
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .graphicsLayer {
                        shape = RoundedCornerShape(10.dp)
                        clip = true
                    }
                    .clickable {
                        // Increase is allowed only while purchasingAmount is below
                        // availableAmount. For example, with availableAmount 5, an amount of 4
                        // calls onIncrease, while an amount of 5 calls onMaxReached. If
                        // availableAmount is 0 or less, every tap reports the maximum.
                        if (item.purchasingAmount < item.availableAmount) {
                            onIncrease()
                        } else {
                            onMaxReached()
                        }
                    }
            )
        }
    }
}
