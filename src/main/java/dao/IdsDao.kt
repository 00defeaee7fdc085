package dao

import app.model2.FavoriteData
import kotlinx.coroutines.flow.Flow

interface IdsDao {
    fun getIds(): Flow<List<Int>>

    fun insert(item: FavoriteData)

    fun delete(id: Int)

    /**
     * Returns the favourites directly, unlike getIds, which returns a Flow.
     */
    fun getAll(): ArrayList<FavoriteData>

    fun clear()
}
