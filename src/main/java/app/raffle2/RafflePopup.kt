/*
 * Builds a bottom-sheet popup in Jetpack Compose and holds no state of its own. SheetHeader draws
 * a white box with rounded top corners, lays a drag thumb and a close icon over it, and places the
 * RafflePopup body in the same box. RafflePopup stacks a centered title, a cover image, two
 * RaffleOption rows and a full-width button, and RaffleOption draws one icon beside a title and a
 * description. The two callbacks given to SheetHeader are the only output: the close icon calls
 * onCloseClick and the bottom button calls onMoreClicked.
 */
package app.raffle2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import textstyles.ButtonTextStyles
import typography.AppFonts
import uz.uzum.app.R

@Composable
internal fun SheetHeader(
    onCloseClick: () -> Unit,
    onMoreClicked: () -> Unit,
) {
    // Box overlays its children rather than stacking them, so the body's own 34dp top padding is
    // what moves it down from the sheet's top edge, under the thumb and close icon.
    Box(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_modal_sheet_thumb),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(vertical = 6.dp),
            contentDescription = null,
        )

        // clickable comes before padding, so the tap area includes the 14dp horizontal and 20dp
        // vertical padding, not just the icon's drawn bounds.
        Image(
            painter = painterResource(R.drawable.ic_close_fill),
            modifier = Modifier
                .clickable(onClick = { onCloseClick() })
                .align(Alignment.TopEnd)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            contentDescription = null,
        )

        // The body's button is wired straight to onMoreClicked, so tapping it and tapping the
        // close icon reach two different callbacks.
        RafflePopup(
            onButtonClick = onMoreClicked
        )
    }
}

/**
 * The caller's modifier is applied only to the outer Row, which lets each call site set its own
 * spacing above the option.
 */
@Composable
private fun RaffleOption(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    modifier: Modifier
) {
    Row(
        modifier
    ) {
        Image(
            painter = painterResource(iconRes),
            modifier = Modifier
                .size(24.dp),
            contentDescription = null,
        )

        // The 18dp start padding is the gap between the 24dp icon and the text column.
        Column(
            modifier = Modifier
                .padding(start = 18.dp)
        ) {
            Text(
                text = stringResource(titleRes),
                style = ButtonTextStyles.Label.secondary.copy(
                    color = colorResource(R.color.text_primary),
                ),
            )

            Text(
                text = stringResource(descriptionRes),
                modifier = Modifier.padding(top = 8.dp),
                style = ButtonTextStyles.Body.secondary.copy(
                    lineHeight = 24.sp,
                    color = colorResource(R.color.text_tertiary)
                ),
            )
        }
    }
}

@Composable
private fun RafflePopup(
    onButtonClick: () -> Unit
) {
    // No bottom padding is set here; the space at the bottom of the sheet comes from the button's
    // own 16dp bottom padding.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 34.dp,
                end = 16.dp
            ),
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.raffle_popup_title),
            textAlign = TextAlign.Center,
            style = ButtonTextStyles.Headline.primary.copy(
                color = colorResource(R.color.colorPrimary),
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.RightGrotesk.fontFamily,
            ),
        )

        // With fillMaxWidth and aspectRatio(2.9f), the height follows the width: a 348dp-wide
        // column gives a 120dp-tall image. FillBounds stretches the drawable to exactly that box,
        // ignoring its own proportions.
        Image(
            painter = painterResource(R.drawable.bg_birthday_cover),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 21.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .aspectRatio(2.9f),
            contentScale = ContentScale.FillBounds,
        )

        // The two options differ only in their resources and top spacing: 28dp above the first and
        // 40dp between the first and second.
        RaffleOption(
            iconRes = R.drawable.ic_raffle_popup_option_1,
            titleRes = R.string.raffle_popup_option_1_title,
            descriptionRes = R.string.raffle_popup_option_1_description,
            modifier = Modifier.padding(top = 28.dp)
        )
        RaffleOption(
            iconRes = R.drawable.ic_raffle_popup_option_2,
            titleRes = R.string.raffle_popup_option_2_title,
            descriptionRes = R.string.raffle_popup_option_2_description,
            modifier = Modifier.padding(top = 40.dp)
        )

        // Because padding sits in the modifier, outside the button's background, the 28dp top and
        // 16dp bottom act as outer margins. contentPadding sets only the vertical inner space, so
        // the horizontal inner padding is zero.
        Button(
            onClick = { onButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp, bottom = 16.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.button_color),
            ),
            contentPadding = PaddingValues(
                top = 14.dp,
                bottom = 14.dp
            )
        ) {
            // The label comes from a string resource, so it follows the app's locale like the
            // other texts in this popup.
            Text(text = stringResource(id = R.string.button_send_request))
        }
    }
}
