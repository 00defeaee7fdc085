/*
 * Sends every contentState value from the view model to a ProductsStateRenderer.
 */
package productlist

internal class ProductsStateFlowCollector(private val fragment: ProductListFragment) {
    suspend fun collect() {
        fragment.viewModel.contentState.collect(ProductsStateRenderer(fragment))
    }
}
