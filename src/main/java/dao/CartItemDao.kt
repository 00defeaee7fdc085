package dao

import app.model2.PhoneExpiryData

interface CartItemDao {
    suspend fun insert(item: PhoneExpiryData)

    suspend fun delete(name: String)

    /**
     * Returns null when no entry matches name.
     */
    suspend fun countByIds(name: String): CartItem?
}
