/*
 * Passes a viewed product to the delivery DAO's update, then calls deleteAll on the same DAO.
 */
package data.local.products

import app.model2.LookedData
import ru.mivevik.data.local.db.LocalDatabase

class AddViewedProduct(private val database: LocalDatabase) {

    suspend fun addViewedProduct(product: LookedData) {
        val dao = database.deliveryDao()
        dao.update(product)
        dao.deleteAll()
    }
}
