/*
 * Passes every value of the view model's searchResults flow to a new FavoritesProductsUpdater.
 */
package productlist

internal class FavoritesFlowCollector(private val fragment: ProductListFragment) {
    suspend fun collect() {
        fragment.viewModel.searchResults.collect(FavoritesProductsUpdater(fragment))
    }
}
