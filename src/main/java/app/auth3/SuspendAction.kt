/*
 * Suspending action with no input or result; as a plain interface it cannot be built from a
 * lambda.
 */
package app.auth3

interface SuspendAction {
    suspend fun runSuspend()
}
