// AndroidX Room's RoomSQLiteQuery under the readable name the decompiled DAOs use (acquire takes the argument
// count first): hands on to the served pooled query.
package persistence

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

open class SqlQuery protected constructor(@JvmField val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun bindLong(index: Int, value: Long) = query.bindLong(index, value)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun bindNull(index: Int) = query.bindNull(index)

    fun bindDouble(index: Int, value: Double) = query.bindDouble(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String) = SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
