/*
 * Declares a suspending wait for a given number of milliseconds.
 */
package data.source

interface TimeoutHandler {
    suspend fun awaitDelay(millis: Long)
}
