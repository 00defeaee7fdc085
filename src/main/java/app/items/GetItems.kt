package app.items

import ru.mivevik.api.model.ItemCardSmall

/**
 * Product cards for the given product ids, one page of [pageSize] in [locale].
 */
class GetItems(
    val repository: Repository,
    val pageSize: Int,
    val locale: String,
) {
    fun interface Repository {
        suspend fun getItems(ids: List<Int>, pageSize: Int, locale: String): List<ItemCardSmall>
    }
}
