/*
 * Wraps caller content in a full-width, rounded, elevated card with a gray border. The card sits
 * inside a white band whose start, top and end insets come from SearchBlockDimens. The content is
 * stacked in a Column.
 */
package app.search.bar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.search.style.SearchBlockDimens
import uz.uzum.app.R

@Composable
fun ShowBorderedContainer(blockInsideBorder: @Composable () -> Unit) {
    val border = BorderStroke(
        width = 0.dp,
        color = colorResource(R.color.gray_d40)
    )
    val shape = RoundedCornerShape(SearchBlockDimens.cornerRadius)
    val elevation = SearchBlockDimens.elevation
    val backgroundColor = colorResource(R.color.white)
    // The background is applied before the padding, so the white fill also covers the inset band
    // outside the card's shape.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(
                start = SearchBlockDimens.horizontalPadding,
                top = SearchBlockDimens.topPadding,
                end = SearchBlockDimens.horizontalPadding
            ),
        shape = shape,
        border = border,
        elevation = elevation
    ) {
        // The Column stacks whatever the caller emits vertically inside the card.
        Column {
            blockInsideBorder()
        }
    }
}
