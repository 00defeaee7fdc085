/*
 * Internal suspending sink that accepts one String and returns nothing.
 */
package app.auth3

internal interface SuspendStringConsumer {
    suspend fun consume(value: String)
}
