/*
 * Draws one order item that has no review yet as a white card with 20 dp corners. The card has a
 * row with the product image, a text column and a more icon, followed by a full-width
 * leave-feedback button. A click goes from that button through renderLeaveFeedbackButton to the
 * caller's onLeaveFeedbackClicked. The card keeps no state of its own and shows only what
 * orderItem holds.
 */
package order.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import feedback.OrderWithoutReviewUiItem
import textstyles.TextStyles
import typography.AppFonts
import uz.uzum.app.R

@Composable
fun OrderItemCard(
    orderItem: OrderWithoutReviewUiItem,
    modifier: Modifier,
    onLeaveFeedbackClicked: () -> Unit,
) {
    Column(
        modifier = modifier.background(Color.White, RoundedCornerShape(20.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The padding is applied inside the fixed size, so the image draws in 64 by 76 dp of
            // the 80 by 100 dp box (80−16 and 100−16−8).
            AsyncImage(
                model = orderItem.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(width = 80.dp, height = 100.dp)
                    .padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            )
            // weight(1f) gives the text column all the width left after the image and the icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, top = 17.dp)
            ) {
                // The title can wrap to two lines; no overflow is set, so any further text is
                // clipped.
                Text(
                    text = orderItem.title,
                    maxLines = 2,
                    style = TextStyles.TitleStyleSet.emphasis.copy(
                        fontFamily = AppFonts.interWeights.medium,
                    ),
                )
                // Null characteristics become an empty string. The text is lowercased, followed by
                // a space and cut to one line with an ellipsis.
                Text(
                    text = "${orderItem.characteristicsText.orEmpty().lowercase()} ",
                    color = colorResource(id = R.color.text_secondary_on_white),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.BodyStyleSet.regular.copy(
                        fontFamily = AppFonts.interWeights.regular,
                    ),
                )
                // A null boughtDate is passed as an empty string into the date_bought format
                // string.
                Text(
                    text = stringResource(R.string.date_bought, orderItem.boughtDate.orEmpty()),
                    color = colorResource(id = R.color.text_secondary_on_white),
                    style = TextStyles.BodyStyleSet.regular,
                )
            }
            // No click handler is attached, so the icon is drawn only.
            Icon(
                painter = painterResource(R.drawable.ic_more_vert_24px),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp, top = 18.dp, end = 12.dp),
                tint = Color.Gray,
            )
        }
        renderLeaveFeedbackButton(onClick = { onLeaveFeedbackClicked() })
    }
}

@Composable
fun renderLeaveFeedbackButton(
    onClick: () -> Unit,
) {
    // The button is flat with no elevation, 48 dp tall, full width inside 16 dp side padding, with
    // 12 dp corners and a gray_98 background. Its label comes from OrderFeedbackUi.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        elevation = null,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.gray_98),
        ),
        content = OrderFeedbackUi.leaveFeedbackButtonContent,
    )
}
