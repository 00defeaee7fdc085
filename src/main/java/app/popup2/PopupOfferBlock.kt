/*
 * Draws an offer preview row of up to four product images loaded by Coil, followed by a tile
 * showing the total count in the theme's colors. Nothing is drawn unless both the data model and
 * its theme are non-null. Each image and the tile use weight 1 with fill, so the row width is
 * split evenly across the cells. For example, with three images the tile gets a quarter of the
 * row.
 */
package app.popup2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import ru.mivevik.data.models.popup.data.PopupOfferModel
import ru.mivevik.data.models.popup.theme.PopupThemeOfferModel
import app.ui.textstyle.TextStyles14

@Composable
fun PopupOfferCard(
    model: PopupOfferModel?,
    themeModel: PopupThemeOfferModel?
) {
    if (model != null && themeModel != null) {
        Row(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // At most four images, followed by the "+N" tile
            val products = model.images.take(4)
            // padding comes before clip, so the 8 dp gap lies outside each image's rounded
            // corners. The null content description marks the images as decorative.
            products.forEach { product ->
                Image(
                    rememberAsyncImagePainter(product),
                    null,
                    Modifier
                        .width(60.dp)
                        .height(80.dp)
                        .padding(end = 8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .weight(1f, true),
                    contentScale = ContentScale.FillBounds
                )
            }

            // Colors come from the theme's totalCount entry, while the number comes from the data
            // model. Both colors go straight to the Color constructor.
            val theme = themeModel.totalCount
            // Unlike the images, the tile has no end padding, so it ends flush with the row's 16
            // dp end padding.
            Box(
                Modifier
                    .weight(1f, true)
                    .width(60.dp)
                    .height(80.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(theme.background))
            ) {
                // The text shows model.totalCount itself, not the count beyond the shown images,
                // so a total of 10 reads +10. wrapContentHeight inside matchParentSize centers the
                // text vertically in the tile.
                Text(
                    "+${model.totalCount}",
                    Modifier.matchParentSize().wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    style = TextStyles14.caption.copy(
                        color = Color(theme.color),
                        fontSize = 13.sp
                    )
                )
            }
        }
    }
}
