/*
 * Internal suspending sync operation that takes no input and returns nothing.
 */
package app.auth3

internal interface SuspendJob {

    suspend fun sync()

}
