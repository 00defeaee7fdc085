package product.source

import app.model2.FavoriteData
import kotlinx.coroutines.flow.Flow
import ru.mivevik.api.model.ItemCardSmall

interface CartRepository {
    suspend fun getItemCards(): List<ItemCardSmall>

    suspend fun addItem(item: FavoriteData)

    suspend fun removeItem(itemId: Int)

    suspend fun clearAll()

    /**
     * Not suspend: the returned Flow does its work only while collected.
     */
    fun observeIds(): Flow<List<Int>>
}
