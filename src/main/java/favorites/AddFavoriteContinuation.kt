/*
 * Saves a favorite through the view model's favoritesDao. The outer object moves the call onto the
 * IO dispatcher, and the nested object performs the write.
 */
package favorites

import app.model2.FavoriteData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import media.listener.LogUtils

object AddFavoriteContinuation {
    suspend operator fun invoke(viewModel: FavoritesViewModel, favoriteItem: FavoriteData) {
        return withContext(Dispatchers.IO) {
            AddFavoriteSaveContinuation(viewModel, favoriteItem)
        }
    }

    object AddFavoriteSaveContinuation {
        suspend operator fun invoke(viewModel: FavoritesViewModel, favoriteItem: FavoriteData) {
            // Failures are logged and swallowed, so the caller returns normally whether or not the
            // save succeeded.
            try {
                viewModel.favoritesDao.addFavorite(favoriteItem)
            } catch (exception: Exception) {
                LogUtils.logError("Failed to add favorite", exception, Logger.instance)
            }
        }
    }
}
