package dao

import app.model2.CartCharacteristic
import kotlinx.coroutines.flow.Flow

interface CartDao {
    fun getActivityIds(): Flow<List<Int>>

    fun getSelectedIds(): Flow<List<Int>>

    suspend fun clearData()

    suspend fun insert(characteristic: CartCharacteristic)

    /** Очищает данные и вставляет переданные элементы. */
    suspend fun rewriteAll(items: List<CartCharacteristic>) {
        // Clearing must come first, or the new items would be deleted. An empty list leaves no
        // data.
        clearData()
        insert(items)
    }

    suspend fun insert(items: List<CartCharacteristic>)

    suspend fun updateAll(items: ArrayList<CartCharacteristic>)

    suspend fun updateHidden(id: Int)

    suspend fun clearByIds(id: Int)

    suspend fun updateVisible(id: Int)
}
