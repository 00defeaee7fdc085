/*
 * Loads the favorites list on the IO dispatcher and stores it in favoritesState. When the list is
 * null or empty, it launches the empty-screen setup in viewModelScope, so that setup runs
 * independently of this call.
 */
package favorites

import app.model2.FavoriteData
import app.model2.toFavoriteData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GetFavoritesContinuation {
    suspend operator fun invoke(viewModel: FavoritesViewModel) {
        val favorites = GetFavoritesListContinuation(viewModel)
        viewModel.favoritesState.value = favorites
        if (favorites.isNullOrEmpty()) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                HandleSetupEmptyScreenContinuation(viewModel)
            }
        }
    }

    object GetFavoritesListContinuation {
        suspend operator fun invoke(viewModel: FavoritesViewModel): List<FavoriteData>? {
            return withContext(Dispatchers.IO) {
                // When callback() is false, the list comes from the local database's idsDao;
                // otherwise it is loaded through favoritesDao.
                if (!viewModel.callback()) {
                    viewModel.database.idsDao().getAll()
                } else {
                    // Any failure here yields null, which the caller treats like an empty list.
                    // Null cards are dropped.
                    runCatching {
                        viewModel.favoritesDao.getItemCards()
                            .mapNotNull { it?.toFavoriteData() }
                            .toList()
                    }.getOrNull()
                }
            }
        }
    }
}
