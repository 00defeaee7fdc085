/*
 * Declares a suspending call that takes no arguments and yields a Serializable value.
 */
package app.coroutines

import java.io.Serializable

interface SerializableProvider {
    suspend fun provideValue(): Serializable
}
