package app.cart7

import app.cart.model2.CartItem
import app.mapping.toSkuDto
import app.model2.FavoriteData
import com.telsatro.keanalytics.interactors.favorite.SendFavoriteEvent
import product.source.CartRepository

/**
 * interactor implementation to orchestrate moving an item from the cart to favorites.
 * this class coordinates the addition to the favorites list and the removal from the cart.
 *
 * @property cartItemRemover the use case used for removing the item from the cart.
 * @property favoritesGateway the repository for favorites list operations, used for adding the item.
 */
class MoveCartItemToFavoritesImpl(
    private val cartItemRemover: RemoveItemFromCart,
    private val favoritesGateway: CartRepository,
) : MoveCartItemToFavorites {
    override suspend fun invoke(cartItem: CartItem) {
        // Mapped once and reused for both the favorite entry and the analytics event.
        val cartData = cartItem.toSkuDto()
        val favoriteData = FavoriteData(
            productId = cartData.productId,
            title = cartData.title,
            sellPrice = cartData.sellPrice,
            fullPrice = cartData.fullPrice,
            image = cartData.image,
            rating = cartData.rating,
            ordersQuantity = cartData.ordersQuantity,
            hasVerticalPhoto = cartData.hasVerticalPhoto,
            charityCommission = cartData.charityCommission,
        )

        // Added before removal, so if adding throws the item stays in the cart.
        favoritesGateway.addFavorite(favoriteData)
        // Removal runs only after the favorite was added without throwing.
        cartItemRemover.removeItem(cartItem)
        // The event is sent only after both steps completed.
        SendFavoriteEvent.fromCart(cartData)
    }
}
