/*
 * Sends each searchHeaderState value from the view model to a SearchHeaderRenderer.
 */
package productlist

internal class SearchHeaderFlowCollector(private val fragment: ProductListFragment) {
    suspend fun collect() {
        fragment.viewModel.searchHeaderState.collect(SearchHeaderRenderer(fragment))
    }
}
