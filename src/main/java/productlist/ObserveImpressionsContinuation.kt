/*
 * Sends a single Unit signal through the view model's clearEvents flow and suspends for as long as
 * that emit suspends.
 */
package productlist

suspend fun ObserveImpressionsContinuation(viewModel: ProductListViewModel) {
    viewModel.clearEvents.emit(Unit)
}
