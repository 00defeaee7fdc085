package app.cart.presentation

import app.cart.model.CartItem
import app.cart.model.CartSeenItem
import kotlinx.collections.immutable.ImmutableList

/**
 * What the cart screen shows: the items that can be bought, the sold-out ones, the recently seen
 * products, the free-delivery status and the closest delivery's day and time.
 */
data class CartNewViewState(
    val availableItems: ImmutableList<CartItem>,
    val soldOutItems: ImmutableList<CartItem>,
    val seenItems: ImmutableList<CartSeenItem>,
    val headerState: DeliveryState?,
    val closestDeliveryDateTime: Pair<String, String>?
)
