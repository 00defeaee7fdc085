package dao

import app.model2.TextData
import kotlinx.coroutines.flow.Flow

/**
 * Only the two observe methods return flows; the other members return directly.
 */
interface CounterDao {
    fun observeByName(name: String): Flow<List<Int>>

    fun countAlt(): Int

    fun insert(item: TextData)

    fun deleteById(id: Int)

    fun clearData()

    fun observeById(id: Int): Flow<Int>
}
