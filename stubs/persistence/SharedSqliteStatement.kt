// AndroidX Room's SharedSQLiteStatement under the readable name the decompiled DAOs use: hands on to the served
// one, and gives its statement out as the tree's db.sqlite.SqliteStatement.
package persistence

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import db.sqlite.SqliteStatement

/**
 * Hands Room's SharedSQLiteStatement on. The database must be a RoomDatabase, or construction
 * throws, and release takes only statements that this class's acquire gave out.
 */
abstract class SharedSqliteStatement(database: RoomDatabaseBase) {
    private val shared = object : androidx.room.SharedSQLiteStatement(database as RoomDatabase) {
        override fun createQuery() = this@SharedSqliteStatement.createQuery()
    }

    abstract fun createQuery(): String

    fun acquire(): SqliteStatement = Statement(shared.acquire())

    fun release(statement: SqliteStatement) = shared.release((statement as Statement).statement)

    private class Statement(val statement: SupportSQLiteStatement) : SqliteStatement {
        override fun bindDouble(value: Double, index: Int) = statement.bindDouble(index, value)
        override fun bindNull(index: Int) = statement.bindNull(index)
        override fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)
        override fun bindBlob(index: Int, value: ByteArray) = statement.bindBlob(index, value)
        override fun bindString(index: Int, value: String) = statement.bindString(index, value)
        override fun executeUpdateDelete() = statement.executeUpdateDelete()
        override fun executeInsert() = statement.executeInsert()
        override fun close() = statement.close()
    }
}
