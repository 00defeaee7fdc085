package app.items

/**
 * Loads the home page's reviews blocks; the first item, when it is a DrabeTiaBlockData, is the
 * "rate your purchases" block.
 */
interface ItemsLoader {
    suspend fun fetchItems(): List<Any>
}
