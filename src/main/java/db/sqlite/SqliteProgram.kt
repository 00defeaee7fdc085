package db.sqlite

import java.io.Closeable

/**
 * Closeable, so callers close it once binding and execution finish.
 */
interface SqliteProgram : Closeable {
    // Value comes before the index here, unlike the other bind methods.
    fun bindDouble(value: Double, index: Int)
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindString(index: Int, value: String)
}
