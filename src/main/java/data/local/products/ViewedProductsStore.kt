/*
 * Holds a LocalDatabase, visible module-internally, and adds no members of its own.
 */
package data.local.products

import ru.mivevik.data.local.db.LocalDatabase

class ViewedProductsStore(internal val database: LocalDatabase)
