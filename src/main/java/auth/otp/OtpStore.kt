/*
 * Removes the stored record for a given name through the DAO's deleteByName.
 */
package auth.otp

import app.data.store.StringWriter
import dao.CartItemDao

internal class OtpStore(private val store: CartItemDao) : StringWriter {

    override suspend fun write(name: String?) {
        store.deleteByName(name)
    }
}
