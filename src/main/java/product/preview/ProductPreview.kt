/*
 * Builds a horizontally scrolling strip of 60 dp product thumbnails from ProductsPreviewData, each
 * with a round white count badge when its amount is above one. Spacers place the items 16 dp from
 * both ends and 8 dp apart, and test tags mark the container, each item and each badge.
 */
package product.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.image.ProductImage
import products.preview.ProductsPreviewData
import app.testing.testId as withTestTag
import textstyles.ButtonTextStyles
import uz.uzum.app.R

// ProductPreview is a composable function that displays a horizontally scrollable preview of products.
@Composable
fun ProductPreview(
    viewState: ProductsPreviewData,
    modifier: Modifier
) {
    val products = viewState.items
    // With no items nothing is emitted, so the caller's modifier and the vertical padding take no
    // space.
    if (products.isEmpty()) return
    Row(
        modifier = modifier
            .padding(vertical = 16.dp)
            .horizontalScroll(rememberScrollState())
            .withTestTag("ProductPreviewContainer")
    ) {
        products.forEachIndexed { index, product ->
            if (index == 0) {
                // The leading 16 dp gap goes before the first item only, matching the trailing gap
                // after the last.
                Spacer(modifier = Modifier.width(16.dp))
            }
            Box(modifier = Modifier.withTestTag("ProductPreviewItem")) {
                // The image is cropped to fill a 60 dp square and clipped to 8 dp corners, with
                // the product title as its content description.
                ProductImage(
                    imageUrl = product.image,
                    contentDescription = product.title,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                // Quantity badge in the top end corner
                if (product.amount > 1) {
                    // Amounts of 0 or 1 get no badge; an amount of 3 shows "3" inset 3 dp from the
                    // image's top end corner.
                    Column(
                        modifier = Modifier
                            .padding(top = 3.dp, end = 3.dp)
                            .align(Alignment.TopEnd)
                            .background(Color.White, CircleShape)
                            .withTestTag("ProductPreviewBadge")
                    ) {
                        Text(
                            text = product.amount.toString(),
                            modifier = Modifier.padding(horizontal = 5.dp),
                            textAlign = TextAlign.Center,
                            style = ButtonTextStyles.ButtonTextStyleSet.bold.copy(
                                color = colorResource(R.color.ui_light_text_primary),
                                fontSize = 11.sp
                            )
                        )
                    }
                }
            }
            // The gap after each item: with three items the row reads 16, item, 8, item, 8, item,
            // 16, because only the last index, size minus one, gets 16 dp.
            Spacer(modifier = Modifier.width(if (index < products.size - 1) 8.dp else 16.dp))
        }
    }
}
