/*
 * Public suspending task exposing a single perform call with no result.
 */
package app.auth3

interface SuspendTask {
    suspend fun perform()
}
