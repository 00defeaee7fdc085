/*
 * Lists the states a cart item can be in; CartItem parcels them by name.
 */
package app.cart.model

enum class AvailabilityStatus {
	READY_TO_BUY, SOLD_OUT, PREVIOUSLY_VIEWED, RECOMMENDED
}
