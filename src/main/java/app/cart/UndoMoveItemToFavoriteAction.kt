/*
 * Undoes moving an item to favorites: re-adds it to the cart, then removes it from favorites.
 */
package app.cart

import app.cart.model2.CartItem
import logging.Logger
import media.listener.LogUtils
import uz.uzum.app.R

internal class UndoMoveItemToFavoriteAction(
    private val viewModel: CartViewModel,
    private val item: CartItem
) {
    suspend fun run() {
        try {
            viewModel.run {
                // Adding comes first, so if it fails the favorite is left untouched.
                addToCartUseCase.addItem(item, null)
                cartLocalRepository.removeFavorite(item.id)
            }
        } catch (e: Exception) {
            LogUtils.error("Произошла ошибка при добавлении товара", e, Logger.DEFAULT_TAG)
            // postValue can be called from any thread; the message text comes from the
            // repository's string resources.
            viewModel.popularOfferLiveData.postValue(viewModel.cartRepository.getString(R.string.an_error_occurred_while_adding_a_product))
        }
    }
}
