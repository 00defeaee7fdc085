/*
 * Draws the raffle panels as a column of RaffleCards, one per item. Each card is padded 16dp
 * horizontally and 8dp vertically and gets click and impression handlers bound to the fragment.
 */
package app.productcard2

import raffle.panel.RafflePanelModel
import app.raffle2.RaffleCard
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class ProductOptionsList(private val items: List<RafflePanelModel>?, private val fragment: ProductCardFragment) {
    @Composable
    fun Content() {
        Column {
            // A null list draws an empty column.
            items?.forEach { item ->
                RaffleCard(item, Modifier.padding(16.dp, 8.dp), RaffleTicketClickListener(fragment), RaffleImpressionTracker(fragment))
            }
        }
    }
}
