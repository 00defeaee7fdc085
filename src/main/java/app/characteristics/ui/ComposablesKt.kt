/*
 * Renders product characteristic options as a wrapping grid of fixed-size clickable cells. For
 * each option, showCharacteristicsList picks a color swatch or a remotely loaded photo based on
 * the option's subtype. It then draws the frame from drawDashedDivider on top, and the diagonal
 * cross from PhotoPlaceholder last when the option is unavailable, so each layer covers the one
 * before. A click reports only the option's position to the caller.
 */
package app.characteristics.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.google.accompanist.flowlayout.FlowRow

import app.product.sku.CharacteristicPosition
import app.color.ColorParser
import skuitem.ProductSkuValue
import uz.uzum.app.R

/**
 * Draws the rounded frame around a characteristic item: dashed when the item is neither
 * enabled nor selected, thicker when it is selected.
 */
@Composable
fun drawDashedDivider(enabled: Boolean, selected: Boolean) {
    // Intervals are 5 px on and 5 px off; phase 0 makes the pattern start with a dash at the
    // path's origin.
    val dashEffect = PathEffect.dashPathEffect(
        floatArrayOf(5f, 5f),
        phase = 0f,
    )
    // The dashed stroke is used only when the item is neither enabled nor selected.
    val disabledStroke = Stroke(width = 1.5f, pathEffect = dashEffect)
    // Example: selected=true with enabled=false takes this solid 4 px stroke, while an available
    // but unselected item gets a solid 1.5 px one.
    val enabledStroke = Stroke(width = if (selected) 4f else 1.5f)
    val color = colorResource(if (selected) R.color.gray_dk40 else R.color.color_border)
    Canvas(Modifier.fillMaxSize()) {
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(10f, 10f),
            style = if (!enabled && !selected) disabledStroke else enabledStroke,
        )
    }
}

/**
 * Shows the characteristic values as a wrapping row of clickable items.
 */
@Composable
fun showCharacteristicsList(
    values: List<ProductSkuValue.Option>,
    onCharacteristicClicked: (CharacteristicPosition) -> Unit,
    enabled: Boolean,
) {
    // The first item sits 16 dp from the start edge (4 dp here plus its own 12 dp start padding),
    // and the last sits 12 dp from the end.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(if (enabled) R.color.error else R.color.white))
            .padding(start = 4.dp, end = 12.dp, bottom = 12.dp),
    ) {
        // Compose keys each remembered interaction source by its position in this loop.
        values.forEach { photo ->
            val interactionSource = remember { MutableInteractionSource() }
            // Padding comes before width and height, so the 62×80 dp box lies inside the spacing.
            // The clickable comes last, so its area and bounded ripple match that box.
            BoxWithConstraints(
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, bottom = 1.dp)
                    .width(62.dp)
                    .height(80.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onClick = { onCharacteristicClicked(photo.position) },
                    ),
            ) {
                // Options of any other subtype draw no content, but they still get the frame and,
                // if unavailable, the cross.
                when (photo) {
                    is ProductSkuValue.ColorValue -> ColorSwatch(ColorParser.parseColor(photo.color), photo.isAvailable)
                    is ProductSkuValue.PhotoValue -> AsyncPhoto(photo.photo.photo?.links?.high, photo.isAvailable)
                    else -> {}
                }

                // This is drawn after the content so the frame overlays the swatch or photo;
                // availability is passed as the enabled flag.
                drawDashedDivider(photo.isAvailable, photo.isSelected)
                if (!photo.isAvailable) PhotoPlaceholder()
            }
        }
    }
}

/**
 * Shows a color characteristic as a filled rounded swatch, faded when disabled.
 */
@Composable
fun ColorSwatch(color: Color, enabled: Boolean) {
    // Clip and padding come first, so the colored background is inset 4 dp. The alpha applies to
    // that background, halving its opacity for unavailable options.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .padding(4.dp)
            .alpha(if (enabled) 1f else 0.5f)
            .background(color, RoundedCornerShape(2.dp))
            .fillMaxWidth()
            .fillMaxHeight(),
    )
}

/**
 * Shows an image characteristic loaded from [url], faded when disabled.
 */
@Composable
fun AsyncPhoto(url: String?, enabled: Boolean) {
    // A null url is passed to the request unchanged. Crossfade fades the image in once it loads.
    val simpleRequest = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .build()

    val rememberedImagePainter = rememberAsyncImagePainter(simpleRequest)
    val modifier = Modifier
        .clip(RoundedCornerShape(2.dp))
        .background(Color.White)
        .padding(4.dp)
        .fillMaxWidth()
        .fillMaxHeight()
    // The outer clip rounds the white backing before the 4 dp inset, and the second clip rounds
    // the inset image itself. Crop fills the area and cuts off any overflow.
    Image(
        painter = rememberedImagePainter,
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(2.dp))
            .alpha(if (enabled) 1f else 0.5f),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Crosses out an unavailable characteristic with a diagonal line.
 */
@Composable
fun PhotoPlaceholder() {
    val color = colorResource(R.color.gray_dk40)
    // The Int argument makes a corner radius of 2 percent. The 4 dp padding keeps the diagonal
    // within the same inset area the swatch and photo use.
    Canvas(
        Modifier
            .width(62.dp)
            .height(80.dp)
            .padding(4.dp)
            .clip(RoundedCornerShape(2)),
    ) {
        // The wide white line is drawn first and the narrower colored one over it, which leaves a
        // 1.5 dp white edge on each side ((5 − 2) / 2).
        drawLine(
            Color.White,
            start = Offset(0f, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = 5.dp.toPx(),
        )
        drawLine(
            color,
            start = Offset(0f, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = 2.dp.toPx(),
        )
    }
}
