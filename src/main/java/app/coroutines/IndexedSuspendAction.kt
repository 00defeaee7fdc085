/*
 * Declares a suspending action that receives an integer index and returns nothing.
 */
package app.coroutines

interface IndexedSuspendAction {
    suspend fun processIndex(index: Int)
}
