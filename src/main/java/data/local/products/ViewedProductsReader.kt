/*
 * Returns every viewed product that the delivery DAO's getAll yields, with no filtering added
 * here.
 */
package data.local.products

import app.model2.LookedData
import ru.mivevik.data.local.db.LocalDatabase

class ViewedProductsReader(internal val database: LocalDatabase) {

    suspend fun getViewedProducts(): List<LookedData> = database.deliveryDao().getAll()
}
