// AndroidX Room's RoomSQLiteQuery under a second readable name: the same as persistence.SqlQuery.
package db.room

class RoomSQLiteQuery private constructor(query: androidx.room.RoomSQLiteQuery) : persistence.SqlQuery(query) {
    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String) =
            RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
