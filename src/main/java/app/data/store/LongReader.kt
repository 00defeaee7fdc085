/*
 * Suspending read of a non-null Long value stored under a string key.
 */
package app.data.store

internal interface LongReader {
    suspend fun read(key: String): Long
}
