/*
 * Renders a Compose badge chosen by the BadgeUiModel type: simple and discount badges become a
 * single-line text chip, offer badges a pill with an optional SVG icon before the text, and
 * installment badges nothing. The dispatcher supplies per-type default shape, colours and padding,
 * and the caller's shape and padding win when non-null. Both builders let raw colour strings in
 * the model, parsed through ColorParser, take priority over the colours passed in.
 */
package app.ui.badge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.color.ColorParser
import ui.badge.BadgeType
import ui.badge.BadgeUiModel
import typography.AppFonts
import textstyles.CaptionTextStyles
import com.caverock.androidsvg.SVG
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import uz.uzum.app.R

/**
 * Padding and shape overrides and the modifier reach only SIMPLE and DISCOUNT, and text reaches
 * only OFFER, where it is SVG markup for the icon.
 */
@Composable
fun PriveTra(
    modifier: Modifier = Modifier,
    data: BadgeUiModel,
    horizontalPadding: Int? = null,
    verticalPadding: Int? = null,
    shape: Shape? = null,
    text: String? = null,
) {
    when (data.type) {
        // Simple badges get a 10dp-rounded chip, button-rest background, white text and default
        // padding of 6dp by 1dp.
        BadgeType.SIMPLE -> {
            BadgeText(
                modifier = modifier,
                data = data,
                shape = shape ?: RoundedCornerShape(10.dp),
                backgroundColor = colorResource(id = R.color.uzum_button_rest),
                textColor = colorResource(id = uz.uzum.app.R.color.white),
                horizontalPadding = horizontalPadding ?: 6,
                verticalPadding = verticalPadding ?: 1,
            )
        }
        BadgeType.INSTALLMENT -> {}
        // Discount badges get tighter 4dp corners, 2dp padding on both axes, a white background
        // and primary text colour.
        BadgeType.DISCOUNT -> {
            BadgeText(
                modifier = modifier,
                data = data,
                shape = shape ?: RoundedCornerShape(4.dp),
                backgroundColor = colorResource(id = R.color.white),
                textColor = colorResource(id = uz.uzum.app.R.color.light_text_primary),
                horizontalPadding = horizontalPadding ?: 2,
                verticalPadding = verticalPadding ?: 2,
            )
        }
        // BadgeIcon fixes its own shape and padding, so only colours and the icon markup are
        // passed.
        BadgeType.OFFER -> {
            BadgeIcon(
                data = data,
                text = text,
                backgroundColor = colorResource(id = R.color.white),
                textColor = colorResource(id = uz.uzum.app.R.color.light_text_primary),
            )
        }
    }
}

/**
 * Draws data.text as one ellipsized caption line inside a Surface sized to its content.
 */
@Composable
fun BadgeText(
    modifier: Modifier,
    data: BadgeUiModel,
    shape: Shape,
    backgroundColor: Color,
    textColor: Color,
    horizontalPadding: Int,
    verticalPadding: Int,
) {
    // When rawBackgroundColor is null, the passed background colour is used instead.
    Surface(
        modifier = modifier.wrapContentSize(),
        shape = shape,
        color = data.rawBackgroundColor?.let { ColorParser.parseColor(it) } ?: backgroundColor,
    ) {
        // Integer padding becomes dp, so the simple default gives 6dp left and right and 1dp top
        // and bottom.
        Text(
            text = data.text,
            modifier = Modifier.padding(
                horizontal = horizontalPadding.dp,
                vertical = verticalPadding.dp,
            ),
            color = data.rawTextColor?.let { ColorParser.parseColor(it) } ?: textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CaptionTextStyles.regular.copy(fontFamily = AppFonts.interRegular),
        )
    }
}

@Composable
fun BadgeIcon(
    data: BadgeUiModel,
    text: String?,
    backgroundColor: Color,
    textColor: Color,
) {
    // Shadows the parameter so that a raw model colour, when present, fills the row background.
    val backgroundColor = data.rawBackgroundColor?.let { ColorParser.parseColor(it) }
        ?: backgroundColor

    // Padding is asymmetric, 4dp at the start and 6dp at the end, and the icon and text sit 2dp
    // apart, vertically centred.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .padding(start = 4.dp, top = 1.dp, end = 6.dp, bottom = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without markup, only the text is shown.
        if (text != null) {
            // The icon arrives as SVG markup and is rasterized at 12dp.
            val svg = SVG.getFromString(text)
            // Converting to pixels scales the raster to screen density; at density 3 the icon is
            // 36 px square.
            val sizePx = with(LocalDensity.current) { 12.dp.toPx() }
            // Setting both document dimensions fixes the rendered picture's size, which the
            // drawable reports as its intrinsic size below.
            svg.setDocumentWidth(sizePx)
            svg.setDocumentHeight(sizePx)
            val picture = svg.renderToPicture()

            val drawable = PictureDrawable(picture)
            // ARGB_8888 keeps an alpha channel, so empty areas of the icon let the background show
            // through.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            )
            // Draws the vector picture into the bitmap, giving a raster that BitmapDrawable can
            // wrap.
            Canvas(bitmap).drawPicture(drawable.picture)

            // The resources give the BitmapDrawable the display density for its scaling.
            val resources = LocalContext.current.resources
            val painter = rememberDrawablePainter(BitmapDrawable(resources, bitmap))

            // An unspecified tint keeps the SVG's own colours instead of tinting the icon with the
            // content colour.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.Unspecified,
            )
        }
        // A raw model text colour overrides the passed one; unlike BadgeText, overflow here is
        // clipped rather than ellipsized.
        val prevTextColor = data.rawTextColor?.let { ColorParser.parseColor(it) } ?: textColor
        Text(
            text = data.text,
            color = prevTextColor,
            maxLines = 1,
            style = CaptionTextStyles.regular.copy(fontFamily = AppFonts.interRegular),
        )
    }
}
