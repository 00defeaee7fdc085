// AndroidX Room's entity adapters under the readable name the decompiled DAOs use. R8 merged the insertion
// (kind 1) and deletion (kind 0) adapters into one class with a kind argument; insert works as Room's.
package persistence

import db.sqlite.SqliteStatement

abstract class EntityInsertionAdapter(database: RoomDatabaseBase, @JvmField val kind: Int) :
    SharedSqliteStatement(database) {

    open fun bind(statement: SqliteStatement, entity: Any?) {
        throw UnsupportedOperationException("no binding for: " + createQuery())
    }

    fun insert(entity: Any?) {
        val statement = acquire()
        try {
            bind(statement, entity)
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }
}
