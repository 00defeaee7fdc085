/*
 * Closed set of events the cart view model consumes; InitCartCoroutine handles every case in one
 * when, so a new case needs a branch there.
 */
package app.cart2

import product.cart.ProductAddToCartData

sealed interface CartEvent {

    data class UpdateData(
        val data: ProductAddToCartData?
    ) : CartEvent

    object IncreaseAmount : CartEvent

    object DecreaseAmount : CartEvent

    object RefreshCart : CartEvent

    object OnCheckoutClick : CartEvent

    /**
     * Carries raw input text; parsing and clamping happen when the event is handled.
     */
    data class OnAmountChanged(val amount: String) : CartEvent

    data class OnAmountFocused(val isFocused: Boolean) : CartEvent

    object Dismiss : CartEvent

    object HideError : CartEvent

    object AddToCartClick : CartEvent

    object DismissDialog : CartEvent

    object OpenCart : CartEvent

    object ShowSuccess : CartEvent
}
