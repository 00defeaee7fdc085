/*
 * Holds an immutable snapshot of the discount screen: whether it is loading and which cart was
 * computed.
 */
package app.cart.presentation

import app.cart.model.CalculatedCart

data class CartNewDiscountsViewState(
    val isLoading: Boolean,
    val cartCalculation: CalculatedCart?
) {

    /**
     * The no-argument form starts out loading, with no calculation.
     */
    constructor() : this(true,
        null)
}
