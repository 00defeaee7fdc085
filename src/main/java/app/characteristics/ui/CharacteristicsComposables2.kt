/*
 * Renders the SKU's text values as a wrapping row of tappable chips, each drawn with an outline
 * that shows its state. characteristicsList lays the values out in order in a FlowRow.
 * characteristicItem makes each value a clipped, clickable box that reports the value's position
 * to the caller. drawBorderedBox paints the chip's background, an optional diagonal strike line
 * and the outline. No state is kept here, so a click only changes the chips once the caller passes
 * back new items.
 */
package app.characteristics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.PathEffect
import skuitem.ProductSkuValue
import app.product.sku.CharacteristicPosition
import app.ui.textstyle.TextStyles14
import androidx.compose.material.Text
import com.google.accompanist.flowlayout.FlowRow
import uz.uzum.app.R

/**
 * The first flag controls the grey fill and the strike line, and the second controls the outline.
 * If the first is false, the chip is filled grey, struck through, and outlined with a 1.5px dashed
 * line (5px on, 5px off) unless the second is true. If the second is true, the outline is always a
 * solid 4px line in gray_dk40. If the first is true and the second is false, the fill is
 * transparent and the outline is a solid 1.5px line.
 */
@Composable
fun drawBorderedBox(
    isSelected: Boolean,
    isProductHasFeature: Boolean,
    content: @Composable () -> Unit
) {
    val borderColor = colorResource(id = R.color.color_border)
    val backgroundColor = if (isSelected) {
        Color.Transparent
    }else{
        colorResource(id = R.color.gray_lt48)
    }
    val strokeColor = colorResource(id = if (isProductHasFeature) R.color.gray_dk40 else R.color.color_border)
    Box(
        modifier = Modifier
            .padding(1.dp)
            .wrapContentSize()
            .drawWithContent {
                // The content is drawn first, and it already includes the background and padding
                // further down the chain, so the strike line and outline land on top of the fill
                // and label. The clip comes later in the chain, so it does not cut this drawing.
                drawContent()
                // Strike-through line, rotated around the center
                if (!isSelected)
                    // The line runs from a tenth of the width left of the box to twice its width,
                    // at half height, and is turned 30° about the centre.
                    rotate(degrees = -30f) {
                        drawLine(
                            borderColor,
                            Offset(-size.width * 0.1f, size.height / 2f),
                            Offset(size.width * 2f, size.height / 2f),
                            strokeWidth = 1.5f
                        )
                    }

                // The 10px corner radius is in pixels, while the clip uses 4.dp, so the two
                // rounding sizes match only at some screen densities.
                drawRoundRect(
                    strokeColor,
                    cornerRadius = CornerRadius(10f, 10f),
                    style = if (isSelected || isProductHasFeature) Stroke(width = if (isProductHasFeature) 4f else 1.5f)
                    else Stroke(
                        width = 1.5f, pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(5f, 5f), 0f
                        )
                    )
                )
            }
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun characteristicsList(
    characteristics: List<ProductSkuValue.TextValue>,
    onCharacteristicClicked: (CharacteristicPosition) -> Unit,
    hasSelectError: Boolean
) {
    // The row's 4dp start padding plus each chip's 12dp start padding puts the first column 16dp
    // in. The bottom 12dp pairs with each chip's 12dp top padding.
    FlowRow(
        Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = if (hasSelectError) R.color.error else R.color.white))
            .padding(start = 4.dp, end = 12.dp, bottom = 12.dp)
    ) {
        characteristics.forEach { characteristic ->
            characteristicItem(characteristic, onCharacteristicClicked)
        }
    }
}

@Composable
fun characteristicItem(
    item: ProductSkuValue.TextValue,
    onCharacteristicClicked: (CharacteristicPosition) -> Unit
) {

    Box(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp)
            .wrapContentSize()
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = {
                    onCharacteristicClicked(item.position)
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn as the photo values are: a value no SKU in stock has is struck through on grey, the
        // chosen one gets the thick dark border. A click reports item.position and changes nothing
        // here.
        drawBorderedBox(item.isEnabled, item.isSelected) {
            titleText(item.title)
        }
    }
}


@Composable
fun titleText(text: String) {
    // Centred text with the body style's size changed to 13sp.
    Text(
        modifier = Modifier.wrapContentSize(),
        text = text,
        textAlign = TextAlign.Center,
        style = TextStyles14.body.copy(
            color = colorResource(id = R.color.gray_dk40),
            fontSize = 13.sp
        )
    )
}
