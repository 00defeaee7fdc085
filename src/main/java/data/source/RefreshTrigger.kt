/*
 * Declares a suspending refresh operation with no inputs or result.
 */
package data.source

interface RefreshTrigger {
    suspend fun refresh()
}
