package app.payload.loader

import java.io.Serializable

interface PayloadLoader {
    /**
     * Suspends until the payload for this index is available.
     */
    suspend fun fetchPayload(index: Int): Serializable
}
