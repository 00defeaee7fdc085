/*
 * Feeds every order-amount error signal from the view model into an OrderAmountErrorEmitter.
 */
package app.checkout3

class SubscribeOrderAmountErrorJob(
    private val fragment: CheckoutFragment
) {

    suspend fun run() {
        fragment.viewModel.orderAmountErrorFlow.collect(
            OrderAmountErrorEmitter(fragment)
        )
    }
}
