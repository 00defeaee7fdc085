/*
 * Handles a favorite toggle for a main page product. Inside the view model's scope, a true
 * isFavorite flag adds the product's favorite data to the repository and a false one removes it by
 * productId. An analytics event follows, and any failure is caught and logged.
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

class FavoriteToggleListener(private val fragment: MainPageFragment) : ProductClickListener {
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

                // This runs only if the repository call did not throw, and it passes true when the
                // product was removed.
                SendFavoriteEvent.fromProductsList(
                    data,
                    PageType.MAIN,
                    !isAdd
                )
            } catch (ex: Exception) {
                LogUtils.logError("Failed to add favorite", ex, Logger.instance)
            }
        }
    }
}
