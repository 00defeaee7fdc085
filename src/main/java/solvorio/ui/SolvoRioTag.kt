/*
 * Draws a rounded gray pill with a tag title and reports clicks with that tag, optionally preceded
 * by a search icon and followed by a chevron that animates between 0 and 180 degrees. The caller
 * owns the expansion state and passes it in; the composable only reflects it, and the click
 * callback is its only output.
 */
package solvorio.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import solvorio.model.SolvoRio
import solvorio.model.TagExpansionState
import textstyles.ButtonTextStyles
import uz.uzum.app.R
import w.x_2

@Composable
fun SolvoRioTag(
    tag: SolvoRio,
    isExpandable: Boolean = false,
    isSearchTag: Boolean = false,
    tagExpansionState: TagExpansionState = TagExpansionState.Collapsed(),
    onTagClicked: (SolvoRio) -> Unit,
) {
    // Clipping before background and clickable keeps both the fill and the click indication inside
    // the 10dp rounded corners.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.button_gray_rest))
            .clickable { onTagClicked(tag) }
            .wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSearchTag)
            Image(
                modifier = Modifier.wrapContentSize().padding(start = 10.dp),
                painter = painterResource(R.drawable.ic_search_fast_category_tag),
                contentDescription = "Search tag image"
            )

        // Horizontal padding depends on the neighbours: a search tag starts 4dp after the icon's
        // own 10dp start padding instead of 14dp, and an expandable tag ends 9dp before the
        // chevron instead of 14dp. Long titles are cut to one line with an ellipsis.
        Text(
            modifier = Modifier.padding(
                start = if (isSearchTag) 4.dp else 14.dp,
                top = 9.dp,
                end = if (isExpandable) 9.dp else 14.dp,
                bottom = 9.dp
            ).wrapContentSize(),
            text = tag.title,
            style = ButtonTextStyles.ButtonMediumStyleSet.bold.copy(color = colorResource(R.color.ui_light_text_primary)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        if (isExpandable) {
            // Any state other than Collapsed targets 180 degrees and flips the chevron over 150ms;
            // going back to Collapsed animates it to 0.
            val rotateAnim by animateFloatAsState(
                targetValue = if (tagExpansionState is TagExpansionState.Collapsed) 0f else 180f,
                animationSpec = tween(
                    durationMillis = 150,
                    easing = x_2.d
                )
            )
            Image(
                modifier = Modifier.wrapContentSize().padding(end = 17.dp)
                    .let {
                        // No rotation while collapsed without overflow
                        if (tagExpansionState is TagExpansionState.Collapsed && !tagExpansionState.hasOverflow) it else it.rotate(rotateAnim)
                    },
                painter = painterResource(R.drawable.ic_chevron_compressed),
                contentDescription = "Expandable tag image"
            )
        }
    }
}
