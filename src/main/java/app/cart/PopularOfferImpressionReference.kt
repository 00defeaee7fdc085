/*
 * Forwards an impression position to the view model's popular-offer impression logger.
 */
package app.cart

class PopularOfferImpressionReference(private val viewModel: CartViewModel) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.logPopularOfferImpressionIfNew(p1)
    }
}
