/*
 * Describes the free-delivery status: unknown, reached, or the current amount still below the
 * minimum.
 */
package app.cart.presentation

sealed class DeliveryState {
    object Unknown : DeliveryState()
    object Reached : DeliveryState()
    data class NoFreeDelivery(val currentAmount: Int, val minAmountForFreeDelivery: Int) :
        DeliveryState()
}
