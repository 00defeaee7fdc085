/*
 * Flips a product's favorite flag at once on tap, then launches a view model call with its error
 * handler to add or remove the favorite.
 */
package productlist

import app.callback.ProductClickListener
import util3.ViewFinder
import ru.mivevik.api.model.Product

internal class ProductFavoriteListener(
    private val fragment: ProductListFragment,
) : ProductClickListener {
    override fun onClick(product: Product) {
        val viewModel = fragment.viewModel

        // The old value chooses the call: a product that was a favorite is removed, otherwise it
        // is added.
        val isFavorite = product.isFavorite
        product.isFavorite = !isFavorite

        ViewFinder.launch(viewModel, viewModel.errorHandler) {
            when {
                isFavorite -> {
                    viewModel.removeFromFavorites(product)
                }

                else -> {
                    viewModel.addToFavorites(product)
                }
            }
        }
    }
}
