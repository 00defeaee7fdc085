/*
 * When run, emits a DefaultEvent into the view model's productListEvents.
 */
package productlist

import search.state.SearchBarEvent

internal class SearchHeaderSetupJob(
    private val viewModel: ProductListViewModel
) {
    suspend fun run() {
        viewModel.productListEvents.emit(SearchBarEvent.DefaultEvent)
    }
}
