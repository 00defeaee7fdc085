/*
 * Opens the promo screen through the cart view model when invoked with a recommended item card.
 */
package app.cart

import ru.mivevik.api.model.ItemCardSmall
import app.auth.bridge.ProductNavigator.ProductMinimalData

class AddRecommendedItemLambda(private val fragment: CartFragment) : (ItemCardSmall) -> Unit {
    override fun invoke(it: ItemCardSmall) {
        // A null title becomes empty text and a null isFavorite becomes false. The image and both
        // prices pass through as given.
        fragment.viewModel.openPromoScreen(
            fragment.requireActivity(),
            it.productId,
            ProductMinimalData(
                it.image,
                it.title.orEmpty(),
                it.sellPrice,
                it.fullPrice,
                it.isFavorite ?: false
            )
        )
    }
}
