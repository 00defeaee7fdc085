/*
 * Returns the paged data with each UzumPlayBlock item replaced by the supplied block and other
 * items kept. The mapping builds one ItemsFlowFilter per item.
 */
package app.dorrano

import androidx.paging.PagingData
import androidx.paging.map
import app.home.blocks.UzumPlayBlock

class ItemsFlowCombiner(private val pagingData: PagingData<Any>, private val filter: UzumPlayBlock) {
    fun combine() = pagingData.map { item -> ItemsFlowFilter(filter)(item) }

    private class ItemsFlowFilter(private val filter: UzumPlayBlock) {
        suspend operator fun invoke(item: Any) = when (item) {
            is UzumPlayBlock -> filter
            else -> item
        }
    }
}
