/*
 * Span callback for a lazy grid item that ignores the scope and returns GridItemSpan(index).
 */
package app.contact

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemKeyLambda(private val index: Int) : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(index)
    }
}
