/*
 * Opens the product subscription intent screen and arranges for the callback to run when a result
 * arrives. The scope id, order limit and product ids go into ProductSubscriptionIntent.
 */
package app.auth.bridge

import app.cart2.SubscriptionSuccessLambda
import app.fragments.ProductSubscriptionIntent
import app.navigation3.AppRouter
import app.navigation4.IntentScreen
import app.navigation4.asIntentFactory

class SubscriptionNavigatorImpl(private val router: AppRouter) : SubscriptionNavigator {

    override fun openSubscription(
        scopeId: String,
        orderLimit: Int,
        productIds: List<Int>,
        callback: SubscriptionSuccessLambda
    ) {
        // The listener is registered before forwarding, so it is in place before the subscription
        // screen can report. It only hears results sent under the productSubscribed key, and it
        // runs the callback whatever the result holds.
        router.addResultListener(
            key = "productSubscribed",
            listener = SubscriptionCallback(callback)
        )

        router.forward(
            screen = IntentScreen(
                screenName = "product_subscription",
                intentFactory = ProductSubscriptionIntent(orderLimit, scopeId, productIds).asIntentFactory()
            ),
            clearContainer = true
        )
    }
}
