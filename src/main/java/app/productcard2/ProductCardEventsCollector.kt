package app.productcard2

class ProductCardEventsCollector(
    private val viewModel: ProductCardViewModel,
    private val fragment: ProductCardFragment
) {
    /**
     * Suspends for as long as the flow keeps emitting. Values are consumed and ignored.
     */
    suspend fun collect() {
        viewModel.skuChangesFlow.collect {
            // Updates are received but not acted upon.
        }
    }
}
