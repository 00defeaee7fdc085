// AndroidX Room's SharedSQLiteStatement under a second readable name: the same as persistence.SharedSqliteStatement.
package db.room

abstract class SharedSQLiteStatement(database: RoomDatabaseBase) :
    persistence.SharedSqliteStatement(database)
