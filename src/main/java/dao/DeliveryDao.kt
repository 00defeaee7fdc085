/*
 * Declares LookedData storage mixing blocking and suspend calls, with a limited Flow query and
 * deletion by id.
 */
package dao

import app.model2.LookedData
import kotlinx.coroutines.flow.Flow

interface DeliveryDao {
    fun clear()

    suspend fun update(item: LookedData)

    suspend fun getAll(): List<LookedData>

    fun observeById(limit: Int): Flow<List<LookedData>>

    fun count(): Int

    suspend fun deleteAll()

    suspend fun deleteById(id: Int)
}
