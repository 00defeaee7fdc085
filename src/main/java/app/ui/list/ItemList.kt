/*
 * Renders a list of string titles as rows inside one rounded, bordered card, separated by
 * dividers. ItemList draws nothing for an empty list; otherwise it emits an ItemRow per item and
 * reports taps as ItemEvent.Click carrying the row's position. ItemRow lays out the title, filling
 * the spare width, beside a chevron icon, both vertically centred.
 */
package app.ui.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

@Composable
internal fun ItemList(
    viewState: ItemListViewState,
    onEvent: (ItemEvent) -> Unit,
    modifier: Modifier,
) {
    // Returning early skips the Box too, so the given modifier takes no space when there are no
    // items.
    if (viewState.items.isEmpty()) return
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // The horizontal padding sits inside the Surface modifier, insetting the card 16dp from
        // each side of the Box.
        Surface(
            border = BorderStroke(
                width = 0.5.dp,
                color = colorResource(R.color.border_auxiliary_on_primary),
            ),
            shape = RoundedCornerShape(20.dp),
            modifier = Modifier
                .fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // The index, not the title, identifies the clicked row, so duplicate titles stay
                // distinguishable.
                viewState.items.forEachIndexed { index, item ->
                    ItemRow(
                        title = item,
                        onClick = { onEvent(ItemEvent.Click(index)) }
                    )
                    // Dividers go only between rows: with three items, indices 0 and 1 get one,
                    // index 2 does not.
                    if (index != viewState.items.lastIndex)
                        Divider(
                            color = colorResource(R.color.border_auxiliary_on_primary),
                            thickness = 0.9.dp,
                            startIndent = 16.dp,
                        )
                }
            }
        }
    }
}

@Composable
internal fun ItemRow(
    title: String,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the whole padded row, not just its content, reacts to
    // taps.
    Row(
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .padding(
                start = 16.dp,
                top = 21.dp,
                end = 16.dp,
                bottom = 21.dp,
            ),
    ) {
        Text(
            text = title,
            color = colorResource(R.color.light_text_primary),
            style = HeadlineTextStyles.TitleStyleSet.emphasis,
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron),
            contentDescription = title,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = Color.Unspecified,
        )
    }
}
