/*
 * Loads one page of products with empty search parameters and maps them to ItemCardSmall models
 * for chat. Items without a SKU group card or product card fragment are dropped. A null items list
 * gives an empty list.
 */
package chooseshop.chat

import app.cart3.CartImpressionTracker
import app.products.ProductsGateway
import search.Range
import search.state.MutableSearchParams
import ru.mivevik.api.model.ItemCardSmall

class GetChatProducts(
    private val repository: ProductsGateway
) {
    suspend fun fetchChatProducts(offset: Int, limit: Int): List<ItemCardSmall> {
        // offset and limit go straight into Range, with no bounds checks here.
        val searchAnswer = repository.fetchProducts(
            params = MutableSearchParams(null, emptySet()),
            range = Range(offset, limit),
        )

        return searchAnswer.items?.mapNotNull { item ->
            // Only items with a product card are mapped into chat entities
            val card = item.catalogCard.onSkuGroupCard ?: return@mapNotNull null
            val product = card.productCardFragment ?: return@mapNotNull null
            // Every card gets the same categoryId, taken from the answer's category, which is null
            // if any link in that chain is null. Dividing a price by 1.0 turns it into a Double
            // with the same value, so 15000 becomes 15000.0.
            ItemCardSmall(
                productId = product.productId,
                title = product.title,
                sellPrice = product.minSellPrice / 1.0,
                fullPrice = product.minFullPrice / 1.0,
                compressedImage = CartImpressionTracker.compressedImage(product).orEmpty(),
                image = CartImpressionTracker.image(product).orEmpty(),
                rating = product.rating,
                ordersQuantity = product.ordersQuantity,
                isFavorite = product.favorite,
                hasVerticalPhoto = false,
                charityCommission = null,
                isAdultCategory = product.adult,
                badges = null,
                categoryId = searchAnswer.category?.searchCategoryQlModel?.id?.toLong()
            )
        }.orEmpty()
    }
}
