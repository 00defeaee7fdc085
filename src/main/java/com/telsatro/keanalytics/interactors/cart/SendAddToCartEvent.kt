/*
 * Contract for sending a cart event, where event may be null and recs defaults to true.
 */
package com.telsatro.keanalytics.interactors.cart

import app.model2.CartData

interface SendAddToCartEvent {
    operator fun invoke(
        event: String?,
        cartData: CartData,
        recs: Boolean = true
    )
}
