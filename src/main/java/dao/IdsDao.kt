package dao

import app.model2.IdsEntry
import kotlinx.coroutines.flow.Flow

interface IdsDao {
    fun getIds(): Flow<List<Int>>

    fun insertItem(item: IdsEntry)

    fun getChdById(id: Int)

    /**
     * Returns the ids directly, unlike getIds, which returns a Flow.
     */
    fun getIds2(): ArrayList<Int>

    fun clearClient()
}
