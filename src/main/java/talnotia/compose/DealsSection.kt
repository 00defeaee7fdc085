/*
 * Shows the deals as a horizontally scrolling row of DealTab items with a thin divider below it,
 * or nothing while loading. DealsSection picks the branch from the state type and hands the same
 * onEvent callback to every tab.
 */
package talnotia.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import deals.Deal
import events.DealEvent
import app.category.ui.OfferDealsState as DealsState
import uz.uzum.app.R

@Composable
private fun DealsRow(
    deals: List<Deal>,
    onEvent: (DealEvent) -> Unit,
    modifier: Modifier
) {
    // The caller's modifier is applied to the LazyRow, not to this Column, so it does not reach
    // the divider.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = modifier
                .padding(top = 12.dp, bottom = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Only the first tab gets a 16 dp start inset and every tab has 8 dp at its end, so
            // tabs sit 8 dp apart; items have no explicit key, so they are tracked by position.
            itemsIndexed(deals) { index, deal ->
                DealTab(
                    deal = deal,
                    modifier = Modifier
                        .padding(start = if (index == 0) 16.dp else 0.dp, end = 8.dp),
                    onEvent = onEvent
                )
            }
        }

        // A full-width 0.7 dp line in the border colour separates the row from what follows.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.7.dp)
                .background(colorResource(R.color.border_color))
        )
    }
}

@Composable
fun DealsSection(
    state: DealsState,
    onEvent: (DealEvent) -> Unit,
    modifier: Modifier
) {
    when (state) {
        is DealsState.Shown -> {
            DealsRow(state.deals, onEvent, modifier)
        }

        // Loading draws nothing, so the section takes no space until deals arrive.
        DealsState.LoadingState -> {}
    }
}
