package dao

import app.model2.LookedData
import kotlinx.coroutines.flow.Flow

interface DeliveryDao {
    fun emptyAll()

    suspend fun updateItem(item: LookedData)

    suspend fun findAll(): List<LookedData>

    /**
     * The emitted value is nullable, so collectors must handle null.
     */
    fun observeById(id: Int): Flow<LookedData?>

    fun updatePull(): Int

    suspend fun pullToRefresh()

    suspend fun deleteById(id: Int)
}
