/*
 * Supplies a lazy layout with the pager's pages: their count, keys and composable content, all
 * taken from the interval content. Keys are looked up in the key-index map first and fall back to
 * the interval content.
 */
package app.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class PagerItemProvider(
    private val state: PagerState,
    private val intervalContent: PagerIntervalContent,
    private val keyIndexMap: LazyLayoutKeyIndexMap
) : LazyLayoutItemProvider {

    /**
     * Every page's content receives this same object as its receiver.
     */
    private val itemScope = PagerItemScope

    override val itemCount: Int
        get() = intervalContent.intervals.size

    override fun getKey(index: Int): Any {
        // The interval content is used only when the map returns null for this index.
        return keyIndexMap.getKey(index) ?: intervalContent.getKey(index)
    }

    override fun getIndex(key: Any): Int {
        return keyIndexMap.getIndex(key)
    }

    /**
     * All pages share a single content type, null.
     */
    override fun getContentType(index: Int): Any? {
        return null
    }

    /**
     * Equality depends only on the interval content, so two providers over the same content are
     * equal even when their state or map differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerItemProvider) return false
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }

    @Composable
    override fun Item(index: Int, key: Any) {
        // Wraps the page in a pinnable item, keyed by key and index, against the pager's pinned
        // pages.
        LazyLayoutPinnableItem(key, index, state.pinnedPages) {
            val interval = intervalContent.intervals[index]
            // Converts the global index into a position inside its interval; with the single
            // interval starting at 0, index 3 gives 3 - 0 = 3.
            val localIndex = index - interval.startIndex
            val pageContent = interval.value.pageContent
            pageContent(itemScope, localIndex)
        }
    }
}
