package app.cart7

import dao.CartDao

class ObserveCartItemsCountImpl(private val cartStorage: CartDao) : CartItemsCountProvider {
    /**
     * creates a flow that emits the number of items in the cart.
     *
     * @return A [CartItemsCountFlow] instance.
     */
    override fun invoke(): CartItemsCountFlow {
        // Wraps the DAO's getSelectedIds flow, turning its null values into zero.
        return CartItemsCountFlow(cartStorage.getSelectedIds())
    }
}
