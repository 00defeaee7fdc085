/*
 * Internal suspending refresh hook with no arguments and no result.
 */
package app.auth3

internal interface SuspendCallback {
    suspend fun refresh()
}
