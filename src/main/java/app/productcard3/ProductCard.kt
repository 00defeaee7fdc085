/*
 * Renders a product tile as a column with the image area first, then the title, then the prices.
 * ProductCard passes the product to ProductImageWithFavorite. That composable loads the full image
 * with a compressed-image placeholder. When told to blur, it blurs both, covers them with a dimmed
 * adults-only overlay and leaves out the favorite toggle. PriceSection reads sellPrice and
 * fullPrice and shows the full price struck through only when it is a real markdown. Favorite taps
 * go straight to the caller's onFavoriteClick, and no state is held here.
 */
package app.productcard3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.SubcomposeAsyncImage
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import ru.mivevik.api.model.Product
import app.ui.blur.RenderScriptBlurTransformation
import price.formatPrice
import textstyles.AppTextStyles.BodyStyleSet
import textstyles.AppTextStyles.TitleStyleSet
import uz.uzum.app.R

/**
 * Centered label and icon shown over a blurred image. The caller supplies the size and background
 * through modifier.
 */
@Composable
fun AdultsOnlyOverlay(modifier: Modifier = Modifier) = Column(
  modifier = modifier,
  verticalArrangement = Arrangement.Center,
  horizontalAlignment = Alignment.CenterHorizontally
) {
  Text(
    text = stringResource(id = R.string.adults_only),
    style = TextStyle(
      color = Color.White,
      fontSize = 10.sp
    )
  )

  Image(
    painter = painterResource(id = R.drawable.ic_blur),
    contentDescription = null,
    modifier = Modifier
        .padding(top = 4.dp)
  )
}

@Composable
fun ProductImageWithFavorite(
  modifier: Modifier = Modifier,
  blurred: Boolean,
  onFavoriteClick: () -> Unit,
  product: Product
) = Box(modifier = modifier) {
  val context = LocalContext.current

  // Size.ORIGINAL makes Coil decode at the source's own dimensions instead of the layout size. The
  // blur transformation is added only for blurred cards.
  val imageRequest = ImageRequest.Builder(context)
      .data(product.image)
      .size(Size.ORIGINAL)
      .crossfade(true)
      .apply { if (blurred) transformations(RenderScriptBlurTransformation(context)) }
      .build()

  // matchParentSize makes the image follow the Box's size, which the caller sets, without the
  // image's own size changing it. The loading thumbnail gets the same blur so an adult picture is
  // not shown sharp while the full image loads.
  SubcomposeAsyncImage(
    model = imageRequest,
    modifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .matchParentSize(),
    loading = {
      // While the main image loads, the thumbnail is shown in its place
      AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(product.compressedImage)
            .size(Size.ORIGINAL)
            .crossfade(true)
            .apply { if (blurred) transformations(RenderScriptBlurTransformation(LocalContext.current)) }
            .build(),
        contentDescription = product.title
      )
    },
    contentDescription = product.title
  )

  // Drawn after the image so it sits on top. The black scrim at 0.3 alpha darkens the blurred
  // picture behind the label.
  if (blurred) {
    AdultsOnlyOverlay(
      modifier = Modifier
          .matchParentSize()
          .background(Color.Black.copy(alpha = 0.3f))
    )
  }

  // The favorite toggle is hidden whenever the image is blurred, so a blurred card offers no way
  // to favorite the item.
  if (!blurred) {
    // Modifiers apply in order. From the 40dp square, 4dp end padding and 8dp padding on all sides
    // leave a 20 by 24 dp area for the icon, and clickable, applied last, covers only that inner
    // area.
    Image(
      painter = painterResource(
        id = if (product.isFavorite) {
          R.drawable.ic_favorite_active
        } else {
          R.drawable.ic_favorite
        }
      ),
      contentDescription = null,
      modifier = Modifier
          .size(40.dp)
          .padding(end = 4.dp)
          .padding(8.dp)
          .align(Alignment.TopEnd)
          .clickable(onClick = { onFavoriteClick() })
    )
  }
}

@Composable
fun PriceSection(
  modifier: Modifier = Modifier,
  product: Product
) = Column(
  modifier = modifier
) {
  // Despite its name, context holds the Resources object that formatPrice receives.
  val context = LocalContext.current.resources
  val regularPrice = product.sellPrice
  val previousPrice = product.fullPrice

  // The crossed-out full price keeps its space but is only visible when it is above the current price
  Text(
    text = formatPrice(context, previousPrice),
    style = BodyStyleSet.regular.copy(
      color = colorResource(id = R.color.colorFullPrice),
      textDecoration = TextDecoration.LineThrough
    ),
    modifier = Modifier.alpha(
      alpha = when {
        // Example: fullPrice 120.0 with sellPrice 99.0 gives alpha 1. A fullPrice of 0.0, or one
        // equal to or below sellPrice, gives alpha 0.
        previousPrice != 0.0 && previousPrice > regularPrice -> 1f
        else -> 0f
      }
    )
  )

  Text(
    text = formatPrice(context, regularPrice),
    style = TitleStyleSet.emphasis,
    modifier = Modifier
        .padding(top = 6.dp)
  )
}

@Composable
fun ProductCard(
  modifier: Modifier,
  product: Product,
  blurred: Boolean,
  onFavoriteClick: () -> Unit
) = Column(modifier = modifier) {
  // The 0.75 aspect ratio makes the image 4 units tall for every 3 wide. Blur is on only when the
  // product is in an adult category and this card's blurred flag is false.
  ProductImageWithFavorite(
    modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.75f),
    blurred = product.isAdultCategory && !blurred,
    onFavoriteClick = onFavoriteClick,
    product = product
  )

  // With a null title no Text is emitted, so that card is shorter. Otherwise minLines and maxLines
  // hold the title at exactly two lines, ellipsized.
  product.title?.let {
    Text(
      text = it,
      modifier = Modifier
          .padding(horizontal = 4.dp)
          .padding(top = 8.dp),
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      minLines = 2,
      style = BodyStyleSet.regular,
    )
  }

  // Vertical padding of 8dp separates the prices from the title above and the card's bottom edge.
  PriceSection(
    modifier = Modifier
        .padding(horizontal = 4.dp)
        .padding(vertical = 8.dp),
    product = product
  )
}
