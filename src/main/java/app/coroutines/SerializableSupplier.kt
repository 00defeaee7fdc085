/*
 * Same suspending shape as SerializableProvider: no arguments, returns a Serializable value.
 */
package app.coroutines

import java.io.Serializable

interface SerializableSupplier {
    suspend fun provideValue(): Serializable
}
