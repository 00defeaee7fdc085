package reviewsdomain

import app.items.ItemsLoader
import java.io.Serializable

/**
 * Loads the home page's "rate your purchases" blocks (a list of DrabeTiaBlockData); the home view
 * model reads the same list as its ItemsLoader.
 */
interface DrabeTiaBlockLoader : ItemsLoader {
    suspend fun load(): Serializable

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchItems(): List<Any> = load() as List<Any>
}
