/*
 * Declares a closeable database handle that compiles statements, runs queries with optional
 * cancellation, executes raw SQL and manages transactions.
 */
package db.sqlite

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SqliteDatabase : Closeable {
    fun compileStatement(sql: String): SqliteStatement
    fun inTransaction(): Boolean
    fun isReadOnly(): Boolean
    fun beginTransaction()
    fun endTransaction()
    fun query(query: SqliteQuery, signal: CancellationSignal?): Cursor
    fun isOpen(): Boolean
    fun setTransactionSuccessful()
    fun release()
    fun query(query: SqliteQuery): Cursor
    fun execSQL(sql: String)
}
