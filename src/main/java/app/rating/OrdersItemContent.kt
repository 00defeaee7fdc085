/*
 * Fills a lazy-list item with the orders chip, using the view state's order count and highlight
 * flag.
 */
package app.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model.RatingViewState

@Composable
internal fun LazyItemScope.OrdersItemContent(
    viewState: RatingViewState,
) {
    OrdersAmount(
        amount = viewState.orders,
        highlighted = viewState.highlighted,
    )
}
