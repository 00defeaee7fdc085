/*
 * Draws a rounded raffle card from a RafflePanelModel: white text lines on the left, an
 * asynchronously loaded picture on the right, and a background image behind the text. Inside the
 * ConstraintLayout, the text column sets the card's height, and the picture and background size
 * themselves from it. model.link controls two things: whether the background is clickable and
 * whether the chevron is drawn. onShown is forwarded through trackShown, keyed by the model's hash
 * code.
 */
package app.raffle2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import typography.AppFonts
import raffle.panel.RafflePanelModel
import app.typography.AppTypography
import app.visibility.trackShown
import coil.compose.AsyncImage
import uz.uzum.app.R

@Suppress("LongParameterList", "LongMethod")
@Composable
fun RaffleCard(
    model: RafflePanelModel,
    modifier: Modifier,
    onClick: (model: RafflePanelModel) -> Unit,
    onShown: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .trackShown(30, model.hashCode()) { onShown() },
    ) {
        // The chevron reference is only constrained when model.link is non-null; otherwise it
        // stays unused.
        val (background, texts, picture, chevron) = createRefs()

        // Background stretches over the height of the text column
        Image(
            painter = painterResource(id = 2131230939),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .constrainAs(background) {
                    // Linking both edges to the text column with fillToConstraints makes the
                    // background exactly as tall as the column. Both carry a 14.dp top padding, so
                    // their tops line up.
                    bottom.linkTo(texts.bottom)
                    top.linkTo(texts.top)
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(16.dp))
                .clickable(enabled = model.link != null) { onClick(model) },
            contentScale = ContentScale.FillBounds,
        )

        Column(
            modifier = Modifier
                .padding(top = 14.dp)
                .wrapContentHeight()
                .constrainAs(texts) {
                    // The column spans from the parent's start to the picture's start, so its
                    // width is the container width minus the picture's width. For example, a 360dp
                    // card with a 90dp-wide picture leaves 270dp before the inner padding.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(picture.start)
                }
                .padding(start = 8.dp, top = 12.dp, bottom = 12.dp),
        ) {
            // Each model.texts entry gets one full-width Text. An empty list leaves only the 14dp
            // outer top padding plus 24dp of inner vertical padding.
            model.texts.forEach {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.Paragraph.regular.copy(
                        color = Color.White,
                        fontFamily = AppFonts.interRegular,
                    ),
                )
            }
        }

        AsyncImage(
            model = model.image,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(picture) {
                    // The picture's height follows the parent, whose height comes from the text
                    // column, but heightIn caps it at 90dp. Its width wraps the loaded image.
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.fillToConstraints
                }
                .padding(end = 22.dp)
                .heightIn(max = 90.dp),
            contentScale = ContentScale.FillBounds,
        )

        // The chevron appears under the same condition that enables the background click, so a
        // card without a link shows no arrow.
        if (model.link != null) {
            Image(
                painter = painterResource(id = R.drawable.ic_raffle_chevrone),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp, top = 14.dp, end = 10.dp)
                    .size(width = 14.dp, height = 20.dp)
                    .constrainAs(chevron) {
                        // The chevron is pinned to the end and centred vertically on the
                        // background rather than the whole card.
                        end.linkTo(parent.end)
                        top.linkTo(background.top)
                        bottom.linkTo(background.bottom)
                    },
            )
        }
    }
}
