/*
 * Hands the list's layout manager and paging state to PagingScrollListener; the fragment is only
 * stored.
 */
package productlist

import androidx.recyclerview.widget.RecyclerView
import app.paging.PagingScrollListener
import app.paging.PagingState

class ProductListPaginationListener(
    val fragment: ProductListFragment,
    layoutManager: RecyclerView.LayoutManager?,
    pagingState: PagingState,
) : PagingScrollListener(layoutManager, pagingState)
