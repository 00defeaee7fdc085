/*
 * Declares suspend insert, delete-by-name and expiry lookup for PhoneExpiryData.
 */
package dao

import app.model2.PhoneExpiryData

interface CartItemDao {
    suspend fun insert(item: PhoneExpiryData)

    suspend fun deleteByName(name: String?)

    suspend fun getExpirationDate(name: String): String?
}
