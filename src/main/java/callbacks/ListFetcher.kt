package callbacks

import app.events2.j0_2

/**
 * Suspends until the whole list is available; items arrive as one list, not streamed.
 */
interface ListFetcher {
    suspend fun fetchItems(): List<j0_2>
}
