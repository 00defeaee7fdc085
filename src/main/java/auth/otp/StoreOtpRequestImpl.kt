/*
 * Persists each phone expiry event by inserting it into the DAO unchanged.
 */
package auth.otp

import app.data.store.EventHandler
import app.model2.PhoneExpiryData
import dao.CartItemDao

internal class StoreOtpRequestImpl(private val repository: CartItemDao) : EventHandler {

    override suspend fun handle(event: PhoneExpiryData) {
        repository.insert(event)
    }
}
