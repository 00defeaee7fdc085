/*
 * Renders a shop card from a ProductShopViewState and passes taps back through an onEvent callback
 * instead of handling them itself. ShopScreen lays out a title and a bordered card. Inside the
 * card, a clickable column holds an avatar image, a name with a rating line, and a full-width
 * button. The private helpers below hold no state and take only plain values or a click lambda, so
 * data flows down from the view state and each user action flows up as a ProductShopEvent.
 */
package shop.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import productshop.ui.ProductShopEvent
import productshop.ui.ProductShopViewState
import textstyles.HeadlineTextStyles
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

@Composable
fun ShopScreen(
    viewState: ProductShopViewState,
    onEvent: (ProductShopEvent) -> Unit,
    modifier: Modifier,
) {
    // Nothing is shown while the id is empty
    if (viewState.id == 0) return
    // The caller's modifier is applied only to this outer column. The inner pieces build fresh
    // Modifier chains, so the caller cannot change their padding or size.
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            text = stringResource(R.string.shop),
            style = SubtitleTextStyles.SubtitleCompactStyleSet.regular
        )
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(
                width = 0.5.dp,
                color = colorResource(id = R.color.border_auxiliary_on_primary)
            )
        ) {
            // A tap anywhere on the card sends OpenLinkEvent. The Button further down handles its
            // own clicks, so a tap on the button sends AddToCartEvent and not OpenLinkEvent.
            Column(
                modifier = Modifier.clickable {
                    onEvent(ProductShopEvent.OpenLinkEvent)
                }
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null avatar is passed straight to AsyncImage. Where no image is drawn, the
                    // gray_97 background set in ShopButton stays visible.
                    ShopButton(imageUrl = viewState.avatar)
                    ProductInfo(
                        name = viewState.name,
                        grade = viewState.rating,
                        reviewAmount = viewState.reviewsAmount
                    )
                }
                ActionSurface(onClick = {
                    onEvent(ProductShopEvent.AddToCartEvent)
                })
            }
        }
    }
}

@Composable
private fun ShopCaption(
    text: String,
) {
    // One line with an ellipsis keeps a long name to a single row, so the rating line under it
    // stays at a fixed offset beside the avatar.
    Text(
        text = text,
        color = colorResource(id = R.color.gray_dk40),
        style = HeadlineTextStyles.HeadlineStyleSet.subtle,
        modifier = Modifier.padding(start = 2.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun RatingRow(
    grade: Double,
    reviewAmount: Int,
) {

    Row(verticalAlignment = Alignment.CenterVertically) {
        // With zero reviews, the star is tinted gray_90_2 instead of orange_65, even though the
        // grade number is still printed next to it.
        Icon(
            modifier = Modifier
                .width(10.dp)
                .height(10.dp),
            painter = painterResource(id = R.drawable.ic_star),
            contentDescription = stringResource(R.string.grade_title),
            tint = colorResource(id = if (reviewAmount == 0) R.color.gray_90_2 else R.color.orange_65)
        )
        Text(
            modifier = Modifier.padding(start = 5.dp),
            text = buildAnnotatedString {
                withStyle(
                    style = HeadlineTextStyles.TitleStyleSet.subtle.copy(
                        color = colorResource(id = R.color.light_text_primary)
                    ).toSpanStyle()
                ) {
                    // The Double is printed as Kotlin formats it, with no rounding or locale: 4.8
                    // gives "4.8" and 5.0 gives "5.0".
                    append(grade.toString())
                }
                append(" ")
                withStyle(
                    style = HeadlineTextStyles.TitleStyleSet.bold.copy(
                        color = colorResource(id = R.color.light_text_tertiary)
                    ).toSpanStyle()
                ) {
                    // reviewAmount is passed twice. The first use picks the plural form and the
                    // second fills the format argument, so counts such as 1 and 12 can select
                    // different strings.
                    append(
                        pluralStringResource(
                            R.plurals.grade,
                            reviewAmount,
                            reviewAmount
                        )
                    )
                }
            })
    }
}

@Composable
private fun ActionSurface(
    onClick: () -> Unit,
) {
    // The padding comes before the height in the chain, so the 52dp applies inside the padding and
    // the button takes 52 + 16 + 16 = 84dp of vertical space. Zero elevation and the gray_98
    // background keep it flat on the card.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(52.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.gray_98)
        ),
        content = AskShopButtonContent.askShopButtonContent
    )
}

@Composable
private fun ProductInfo(
    name: String,
    grade: Double,
    reviewAmount: Int,
) {

    Column(
        modifier = Modifier.padding(start = 10.dp)
    ) {
        ShopCaption(text = name)
        Spacer(modifier = Modifier.height(4.dp))
        // Name, then a 4dp gap, then the rating row, all stacked 10dp to the right of the avatar.
        RatingRow(grade = grade, reviewAmount = reviewAmount)
    }
}

@Composable
private fun ShopButton(
    imageUrl: String?,
) {
    // Crop fills the 57dp square and cuts the edges off non-square images. Because clip comes
    // before background, both the image and the gray background get the 8dp rounded corners.
    AsyncImage(
        model = imageUrl,
        contentDescription = stringResource(R.string.shop),
        modifier = Modifier
            .size(57.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(id = R.color.gray_97)),
        contentScale = ContentScale.Crop,
    )
}
