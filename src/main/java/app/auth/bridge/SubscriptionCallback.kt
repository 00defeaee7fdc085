/*
 * Adapts a subscription success lambda to a router result listener. Any result runs the lambda,
 * and the result value is ignored.
 */
package app.auth.bridge

import app.cart2.SubscriptionSuccessLambda
import app.navigation3.ResultListener

class SubscriptionCallback(
    private val callback: SubscriptionSuccessLambda
) : ResultListener {

    override fun onResult(result: Any) {
        callback()
    }
}
