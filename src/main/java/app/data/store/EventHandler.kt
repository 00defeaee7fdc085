/*
 * Suspending handler that consumes one PhoneExpiryData event per call.
 */
package app.data.store

import app.model2.PhoneExpiryData

internal interface EventHandler {
    suspend fun handle(event: PhoneExpiryData)
}
