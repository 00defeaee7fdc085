/*
 * Contract for opening product subscription for a scope, an order limit and product ids, with a
 * success callback.
 */
package app.auth.bridge

import app.cart2.SubscriptionSuccessLambda

interface SubscriptionNavigator {
    fun openSubscription(
        scopeId: String,
        orderLimit: Int,
        productIds: List<Int>,
        callback: SubscriptionSuccessLambda
    )
}
