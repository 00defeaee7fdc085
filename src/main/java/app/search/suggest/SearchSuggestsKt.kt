/*
 * Draws the text-suggest list. SuggestList emits one SuggestRow per suggest, and each row hands
 * its click callback and impression to showSuggest along with its content. A row shows an icon
 * chosen by whether the suggest has an id, then TextSuggestItem with the highlighted text. A
 * remove button appears only when the suggest has an id and a remove callback is given. Dividers
 * go between rows, so the last row has none.
 */
package app.search.suggest

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.textstyle.TextStyles14
import search.suggest.TextSuggest
import suggest.ui.showSuggest
import suggest.ui.SuggestImpression
import uz.uzum.app.R

/**
 * Passes onClick and impression to showSuggest with the content: the type icon, then a column with
 * the text row and an optional divider under it.
 */
@Composable
fun SuggestRow(
    textSuggest: TextSuggest,
    onClick: () -> Unit,
    impression: SuggestImpression<TextSuggest>,
    showDivider: Boolean,
    onRemoveClick: ((TextSuggest) -> Unit)? = null,
) {
    showSuggest(onClick, impression) {
        // A non-null id selects the history icon. A null id shows the plain search icon.
        Image(
            modifier = Modifier.padding(start = 12.dp, end = 10.dp),
            painter = painterResource(id = if (textSuggest.id != null) R.drawable.ic_history_suggest else R.drawable.ic_search),
            contentDescription = "Suggest type (local/network) icon",
        )
        Column {
            TextSuggestItem(textSuggest, onRemoveClick)
            if (showDivider) {
                // A thickness of 0.dp equals Dp.Hairline, which Material's Divider draws one
                // physical pixel thick.
                Divider(color = colorResource(R.color.gray_d40), thickness = 0.dp)
            }
        }
    }
}

/**
 * Emits the rows in list order, and an empty list emits nothing. showDivider is true for every row
 * but the last, so with three suggests rows 0 and 1 get a divider and row 2 does not.
 */
@Composable
fun SuggestList(
    textSuggests: List<TextSuggest>,
    onTextSuggestClicked: (TextSuggest) -> Unit,
    onSuggestImpression: (TextSuggest, Int) -> Unit,
    onRemoveClick: ((TextSuggest) -> Unit)? = null,
) {
    textSuggests.forEachIndexed { i, textSuggest ->
        SuggestRow(
            textSuggest = textSuggest,
            onClick = { onTextSuggestClicked(textSuggest) },
            impression = SuggestImpression(textSuggest, onSuggestImpression),
            showDivider = i < textSuggests.lastIndex,
            onRemoveClick = onRemoveClick
        )
    }
}

/**
 * Draws the text cut to one line with an ellipsis, using weight 1 to fill the width the optional
 * remove button leaves.
 */
@Composable
fun TextSuggestItem(
    textSuggest: TextSuggest,
    onRemoveClick: ((TextSuggest) -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 2.dp, end = 2.dp, bottom = 2.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = textSuggest.highlight,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles14.title.copy(
                color = colorResource(id = R.color.gray_dk40),
                fontSize = 13.sp
            )
        )
        // Only history suggests can be removed
        if (textSuggest.id != null && onRemoveClick != null) {
            // The IconButton and the Icon inside it both call onRemoveClick with this suggest.
            IconButton(
                onClick = { onRemoveClick(textSuggest) },
                modifier = Modifier
                    .padding(start = 4.dp, end = 6.dp)
                    .size(40.dp),
            ) {
                // The Icon's own clickable uses an unbounded ripple of 20.dp radius, half the
                // 40.dp button size.
                Icon(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp),
                        onClick = { onRemoveClick(textSuggest) })
                    ,
                    painter = painterResource(id = R.drawable.ic_remove),
                    contentDescription = "Remove history suggest",
                    tint = colorResource(id = R.color.gray_light),
                )
            }
        }
    }
}
