/*
 * Holds a suspended onStartCheckout call's saved view model, items, total, result and label;
 * invokeSuspend stores the result, sets label's sign bit and calls onStartCheckout again with this
 * object.
 */
package app.cart

import app.cart.model2.CartItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartCheckoutContinuation(
    val viewModel2: CartViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var viewModel: CartViewModel? = null

    var items: List<CartItem>? = null

    var total: Double = 0.0

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(t: Result<Any?>): Any? {
        result = t
        label = label or Int.MIN_VALUE
        return viewModel2.onStartCheckout(this)
    }
}
