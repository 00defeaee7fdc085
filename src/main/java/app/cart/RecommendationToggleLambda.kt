/*
 * Logs a recommendation impression for an item card unless its productId is already in
 * analyticsEvents.shownItems. The logging runs in a coroutine on viewModelScope.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.mivevik.api.model.ItemCardSmall

class RecommendationToggleLambda(private val fragment: CartFragment) : (ItemCardSmall, Int, Boolean) -> Unit {
    override fun invoke(it: ItemCardSmall, skuId: Int, isSelected: Boolean) {
        with(fragment.viewModel) {
            if (it.productId !in analyticsEvents.shownItems) {
                viewModelScope.launch {
                    // skuId is passed as the position and isSelected as highlighted.
                    RecommendationImpressionEvent(
                        viewModel = this@with,
                        item = it,
                        highlighted = isSelected,
                        position = skuId
                    ).log()
                }
            }
        }
    }
}
