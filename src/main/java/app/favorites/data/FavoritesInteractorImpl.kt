/*
 * Keeps the favorites list in the local database and mirrors each change to the remote
 * ProductRepository when the featureFlags callback returns true. Id reads come from the database
 * as a Flow, so observers see local writes, while getItemCards goes to the remote. Add and remove
 * call the remote first and then write locally on the IO dispatcher. mergeFavorites uploads the
 * local rows and then rebuilds the table from the server list.
 */
package app.favorites.data

import app.callbacks.BooleanCallback
import app.model2.FavoriteData
import app.model2.toFavoriteData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import media.listener.LogUtils
import logging.Logger
import product.source.CartRepository
import product.source.ProductRepository
import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.data.local.db.LocalDatabase
import ru.mivevik.domain.product.ProductId
import ru.mivevik.domain.product.ProductIdSet

class FavoritesInteractorImpl(
    private val remote: ProductRepository,
    private val database: LocalDatabase,
    private val featureFlags: BooleanCallback
) : CartRepository {
    override suspend fun getItemCards(): List<ItemCardSmall?> {
        return remote.getSmallItemCards()
    }

    override fun observeIds(): Flow<List<Int>> {
        return database.idsDao().getIds()
    }

    /**
     * Uploads local favorites, then, with remote sync on, replaces the local table with the server list. Failures are
     * logged and swallowed, so callers never see an exception.
     */
    override suspend fun mergeFavorites() {
        try {
            withContext(Dispatchers.IO) {
                val currentLocalFavorites = database.idsDao().getAll()
                if (currentLocalFavorites.isNotEmpty()) {
                    addSetOfFavorites(currentLocalFavorites)
                }
                // With remote sync off, the local table is kept as it is.
                if (!featureFlags.invoke()) return@withContext
                withContext(Dispatchers.IO) {
                    val favorites = getItemCards()
                    // The table is cleared only after getItemCards returns, so a failed fetch
                    // leaves the old rows in place. Null cards are dropped before insertion.
                    database.idsDao().clear()
                    for (i in favorites.filterNotNull()) {
                        database.idsDao().insert(i.toFavoriteData())
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.logError("Error while merging and updating favorites", e, Logger.instance)
        }
    }

    override suspend fun addFavorite(item: FavoriteData) {
        if (featureFlags.invoke()) {
            // If this remote call throws, the local insert below does not run and the error
            // reaches the caller.
            remote.getProductDetails(ProductId(item.productId))
        }
        withContext(Dispatchers.IO) {
            database.idsDao().insert(item)
        }
    }

    override suspend fun removeFavorite(itemId: Int) {
        if (featureFlags.invoke()) {
            // As with adding, a remote exception here skips the local delete.
            remote.getProduct(ProductId(itemId))
        }
        withContext(Dispatchers.IO) {
            database.idsDao().delete(itemId)
        }
    }

    private suspend fun addSetOfFavorites(currentLocalFavorites: List<FavoriteData>) {
        // All ids are mapped first so the whole local list goes up in a single ProductIdSet call.
        val favoriteIds = currentLocalFavorites.map { ProductId(it.productId) }

        if (featureFlags.invoke()) {
            remote.getProducts(ProductIdSet(favoriteIds))
        }

        for (i in currentLocalFavorites) {
            database.idsDao().insert(i)
        }
    }
}
