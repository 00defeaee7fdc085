/*
 * Describes every page of a pager as one interval of pageCount entries, which all share one key
 * provider and one content lambda.
 */
package app.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
internal class PagerIntervalContent(
    val pageContent: @Composable PagerScope.(Int) -> Unit,
    val keyProvider: ((Int) -> Any)?,
    pageCount: Int
) : LazyLayoutIntervalContent<CheckoutFragment>() {

    /**
     * The interval is added once, at construction, and starts at index 0, so each page's local
     * index equals its global index.
     */
    override val intervals: MutableIntervalList<CheckoutFragment> = MutableIntervalList<CheckoutFragment>().also {
        it.addInterval(
            pageCount,
            CheckoutFragment(
                keyProvider,
                pageContent
            )
        )
    }

}
