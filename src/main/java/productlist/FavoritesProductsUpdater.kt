/*
 * Rewrites the favorite flags of the shown products whenever a list of favorite IDs arrives, then
 * publishes a new ContentState that the content-state renderer draws.
 */
package productlist

import kotlinx.coroutines.flow.FlowCollector
import productlist.state.ProductListState.ContentState
import ru.mivevik.api.model.Product

internal class FavoritesProductsUpdater(
    private val fragment: ProductListFragment
) : FlowCollector<List<Int>> {

    override suspend fun emit(favoriteIds: List<Int>) {
        // Only a ContentState carries products, so in loading, empty or error states the emission
        // is dropped and nothing changes.
        val currentState = fragment.viewModel.contentState.value as? ContentState ?: return

        // Favorite flags are taken from the flow's current value for each product
        val updatedProducts = currentState.products.map { product ->
            Product.withFavorite(
                product,
                product.productId.toInt() in fragment.viewModel.searchResults.value
            )
        }

        // Metadata and the adult-dialog flag are copied from the current state, so only the
        // product list is replaced.
        fragment.viewModel.contentState.value = ContentState(
            products = updatedProducts,
            metadata = currentState.metadata,
            showAdultDialog = currentState.showAdultDialog
        )
    }
}
