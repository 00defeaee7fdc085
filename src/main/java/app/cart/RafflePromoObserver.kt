/*
 * Flows raffle promos from the view model through BirthdayPromoFlow and t0_2 into collectFlow,
 * whose callback RafflePromoCollector.emit replaces the ComposeView content with one card per
 * promo.
 */
package app.cart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import app.raffle2.RaffleCard
import raffle.panel.RafflePanelModel
import util.collectFlow

/**
 * Observes the birthday-event raffle promos of [fragment]'s view model and renders them
 * in the fragment's ComposeView with Jetpack Compose.
 */
class RafflePromoObserver(
    private val fragment: CartFragment,
) {
    suspend fun observe() {
        kotlinx.coroutines.flow.t0_2(BirthdayPromoFlow(fragment.viewModel.rafflePromoMsg))
            .collectFlow(RafflePromoCollector(fragment)::emit)
    }

    class RafflePromoCollector(
        private val fragment: CartFragment,
    ) {
        suspend fun emit(items: List<RafflePanelModel>) {
            // Render the promos in the fragment's Compose container.
            fragment.binding2.cartContent.rafflePromoView.setContent {
                RafflePromoContent(items, fragment)
            }
        }

        @Composable
        private fun RafflePromoContent(
            items: List<RafflePanelModel>,
            fragment: CartFragment,
        ) {
            Column {
                // Cards follow list order with 16dp start and end padding; each composition
                // creates fresh CartImpressionLambda and RaffleImpressionLambda callbacks bound to
                // the fragment.
                items.forEach { promo ->
                    RaffleCard(
                        item = promo,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        onCardClick = CartImpressionLambda(fragment)::invoke,
                        onVoucherUsed = RaffleImpressionLambda(fragment)::invoke,
                    )
                }
            }
        }
    }
}
