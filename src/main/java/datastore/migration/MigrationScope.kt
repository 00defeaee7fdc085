/*
 * Runs a suspending transform on the current data and returns the transformed result.
 */
package datastore.migration

interface MigrationScope<T> {
    suspend fun runBlock(block: suspend (T) -> T): T
}
