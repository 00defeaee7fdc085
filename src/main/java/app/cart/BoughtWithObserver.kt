/*
 * Collects the view model's availableItems flow, wraps each list in Maybe.Present, and for a
 * non-empty list shows one of two recommendation blocks, chosen by the fragment's upsaleGroup. The
 * hide, product click and viewed callbacks are wired to the fragment before the items are
 * assigned. An empty list hides both blocks. The recycler height is recalculated after every
 * emission.
 */
package app.cart

import android.view.View
import authorization.AuthorizationEventType
import app.cart.model2.CartItem
import media.listener.LogUtils
import kotlinx.coroutines.flow.map
import ru.mivevik.api.model.ItemCardSmall

class BoughtWithObserver(private val fragment: CartFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.availableItems.map { Maybe.Present(it) }.collect { maybeList ->
            if (maybeList is Maybe.Present && maybeList.value.isNotEmpty()) {
                val items = maybeList.value
                val binding = fragment.binding.cartWith
                // Variant A and an undefined variant use the regular block, others the experimental one
                val view = if (fragment.upsaleGroup == AuthorizationEventType.A || fragment.upsaleGroup == AuthorizationEventType.UNDEFINED) {
                    binding.boughtWithBlock
                } else {
                    binding.boughtWithBlockExperimental
                }
                // Hiding the block frees space, so the recycler height is recomputed.
                view.onHideClicked = { fragment.setupRecyclerHeight() }

                view.onProductClick = { cartItemsRecyclerUpdate: ItemCardSmall ->
                    AddRecommendedItemLambda(fragment)(
                        cartItemsRecyclerUpdate
                    )
                }
                view.visibility = View.VISIBLE
                view.showCloseButton()
                view.onRecommendationViewed = { product: ItemCardSmall, position: Int, isBlur: Boolean ->
                    RecommendationToggleLambda(fragment)(product, position, isBlur)
                }
                // Items are assigned only after the visibility and every callback are set.
                view.items = items
            } else {
                // Both blocks are hidden, whichever group applies, so no block from an earlier
                // emission stays visible.
                fragment.binding.cartWith.boughtWithBlockExperimental.visibility = View.GONE
                fragment.binding.cartWith.boughtWithBlock.visibility = View.GONE
            }
            // Runs in both branches because the block's visibility may have changed.
            fragment.setupRecyclerHeight()
        }
    }
}
