package app.cart

import app.util3.launch

class LogViewedOfferImpressionRef(private val viewModel: CartViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Returns at once, and the logging runs in a coroutine started on viewModel.
        viewModel.launch { LogViewedOfferImpressionCoroutine(viewModel, p1).invoke() }
    }
}
