/*
 * Suspending cart and favorites operations, plus a Flow of item id lists that collectors can watch
 * over time.
 */
package product.source

import app.model2.FavoriteData
import kotlinx.coroutines.flow.Flow
import ru.mivevik.api.model.ItemCardSmall

interface CartRepository {
    suspend fun getItemCards(): List<ItemCardSmall?>

    suspend fun addFavorite(item: FavoriteData)

    suspend fun removeFavorite(itemId: Int)

    suspend fun mergeFavorites()

    fun observeIds(): Flow<List<Int>>
}
