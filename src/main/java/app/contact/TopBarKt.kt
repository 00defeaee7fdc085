/*
 * Draws a full-width white top bar with a back button pinned to the start edge and a title over
 * the whole bar, and tapping the button calls onBackPressed.
 */
package app.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.textstyle.TextStyles22
import function.ActionCallback

@Composable
fun TopBar(
    titleText: String,
    onBackPressed: ActionCallback<Unit>,
){
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().background(Color.White),
    ) {
        // Two separate references let the button and the title box be placed independently in the
        // same bar, so the title box covers the button's area as well.
        val (btnBack, titleLink) = createRefs()
        IconButton(
            onClick = onBackPressed,

            modifier = Modifier.constrainAs(btnBack) {
                start.linkTo(parent.start)
            }
        ) {
            backButtonContent()
        }
        // The title spans the whole bar and is centred inside it
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(titleLink) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Stretching the box to the parent's edges on all four sides centres the title
                    // against the full bar rather than the space beside the back button, so it
                    // sits in the middle regardless of the button's width.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
        ) {
            Text(
                text = titleText,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyles22.body.copy(fontSize = 16.sp),
                fontSize = 16.sp,
            )
        }
    }
}
