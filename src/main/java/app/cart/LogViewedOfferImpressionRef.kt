/*
 * Passes each received int and the view model to LogViewedOfferImpressionCoroutine through
 * ViewFinder.launch.
 */
package app.cart

import util3.ViewFinder

class LogViewedOfferImpressionRef(private val viewModel: CartViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        ViewFinder.launch(viewModel) { LogViewedOfferImpressionCoroutine(viewModel, p1).run() }
    }
}
