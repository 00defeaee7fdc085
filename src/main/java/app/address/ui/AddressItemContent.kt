/*
 * Builds the Compose row for one address suggestion in a lazy list: given a position, it looks up
 * the suggestion, shows its title, its subtitle and a thin divider, and reports a tap on the row
 * by passing that suggestion to the supplied callback.
 */
package app.address.ui

import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import textstyles.ButtonTextStyles
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

/**
 * The callback is not called while drawing; it is only handed to ItemClickAction and runs when the
 * row is tapped.
 */
class AddressItemContent(
    val items: List<AddressSuggestion>,
    val content: (item: AddressSuggestion) -> Unit,
) {
    /**
     * Reads items by index, so the list this is plugged into must not report more entries than
     * items has, or the lookup throws.
     */
    val itemContent: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val item = items[index]

        Column(
            modifier = Modifier
                .clickable(
                    onClick = ItemClickAction(content, item),
                ),
        ) {
            // The title gets 8dp of top padding, which spaces each row from the divider of the row
            // above.
            Text(
                style = HeadlineTextStyles.TitleStyleSet.regular.copy(
                    color = colorResource(R.color.light_text_primary),
                ),
                text = item.title,
                modifier = Modifier.padding(top = 8.dp),
            )
            // A null subtitle becomes an empty string, so the row still shows the line and keeps
            // the same layout.
            Text(
                text = item.subtitle.orEmpty(),
                style = ButtonTextStyles.ButtonMediumStyleSet.regular.copy(
                    color = colorResource(R.color.light_text_tertiary),
                ),
            )
            // The divider is the last child, so it sits under each row, the last one included.
            Divider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                color = colorResource(R.color.emphasis_on_primary),
                thickness = 0.5.dp,
            )
        }
    }
}
