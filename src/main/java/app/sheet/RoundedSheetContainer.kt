/*
 * Draws the content of a bottom sheet in Compose: a white surface with rounded top corners holding
 * a header box and a subtitle below it. The header box overlays a centered drag handle, a round
 * close button in the top-right corner and the title text. The only interaction is the close
 * button, which calls the caller-supplied action.
 */
package app.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import textstyles.HeadlineTextStyles
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

/**
 * The action runs on every tap of the close icon; this composable hides nothing itself, so the
 * caller decides what closing means.
 */
@Composable
fun Content(
    action: () -> Unit
) {
    // Clipping before the background keeps the white fill inside the 18dp rounded top corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
            .background(colorResource(id = R.color.white))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Image(
                    painterResource(R.drawable.ic_draggable),
                    contentDescription = "Drag icon",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 6.dp)
                )
                // Modifier order matters here. The outer padding positions the icon, and the
                // circle clip and 36dp size bound the tappable area. The grey fill is then drawn
                // inside that circle, and the inner 6dp padding shrinks the drawable within it.
                Icon(
                    painterResource(R.drawable.bottom_sheet_close_button),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 10.dp)
                        .clip(CircleShape)
                        .size(36.dp)
                        .clickable { action() }
                        .background(colorResource(id = R.color.lightGrey))
                        .padding(6.dp)
                )
                // A top padding of 42dp places the title below the drag handle. Because the close
                // button spans from 16dp to 52dp from the top, the 50dp end padding keeps long
                // titles from running under it.
                Text(
                    stringResource(R.string.oversize_bottom_sheet_title),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 42.dp, end = 50.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    style = SubtitleTextStyles.SubtitleStyleSet.regular
                )
            }
            // Sits below the header box, with 24dp of bottom padding closing the sheet.
            Text(
                stringResource(R.string.oversize_bottom_sheet_subtitle),
                modifier = Modifier.padding(
                    start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp
                ),
                fontSize = 14.sp,
                style = HeadlineTextStyles.TitleStyleSet.bold
            )
        }
    }
}
