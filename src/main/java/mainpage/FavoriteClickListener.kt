/*
 * Handles a favorite tap on a main page product. It reads the product's isFavorite flag and, in
 * the view model's scope, either adds the product to the favorites repository or removes it by id,
 * then reports an analytics event. Any exception is logged, not rethrown.
 */
package mainpage

import app.callback.ProductClickListener
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.interactors.favorite.SendFavoriteEvent
import app.model2.toFavoriteData
import logging.Logger
import media.listener.LogUtils
import ru.mivevik.api.model.Product
import viewmodel.launchInViewModelScope

class FavoriteClickListener(private val fragment: MainPageFragment) : ProductClickListener {
    override fun onClick(product: Product) {
        val viewModel = fragment.viewModel
        val isAdd = product.isFavorite
        val data = product.toFavoriteData()
        viewModel.launchInViewModelScope {
            try {
                if (isAdd) {
                    viewModel.favoritesRepository.addFavorite(data)
                } else {
                    viewModel.favoritesRepository.removeFavorite(data.productId)
                }
                // The last argument is the negation of isAdd, so it is true after a removal and
                // false after an add.
                SendFavoriteEvent.fromProductsList(data, PageType.MAIN, !isAdd)
            } catch (ex: Exception) {
                LogUtils.logError("Failed to add favorite", ex, Logger.instance)
            }
        }
    }
}
