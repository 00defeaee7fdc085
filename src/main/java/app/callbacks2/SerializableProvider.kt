package app.callbacks2

import java.io.Serializable

interface SerializableProvider {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun toSerializable(): Serializable
}
