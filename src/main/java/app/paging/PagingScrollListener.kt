/*
 * Triggers loading of the next product page when the user scrolls near the end of a RecyclerView
 * list. On each scroll-state change it reads the last visible position from the layout manager and
 * checks the shared PagingState. It then launches the product list view model's load coroutine.
 */
package app.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import util3.ViewFinder.launch as launchJob

import productlist.loadCoroutine
import productlist.ProductListPaginationListener

abstract class PagingScrollListener(val layoutManager: RecyclerView.LayoutManager?,
                                    val pagingState: PagingState) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        val totalItemsCount = layoutManager?.itemCount
        var visibleItemsPosition: Int? = null

        // Any other kind of layout manager leaves the position null, so nothing loads.
        when (layoutManager) {
            is LinearLayoutManager -> {
                visibleItemsPosition = layoutManager.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                visibleItemsPosition = layoutManager.findLastVisibleItemPosition()
            }
        }

        if (visibleItemsPosition != null && totalItemsCount != null && !pagingState.isLoading && !pagingState.isExhausted && totalItemsCount > 0) {
            // Loads once the last visible item is within half a page of the end: with 40 items and
            // pageSize 10 it fires at position 35 or later.
            if (visibleItemsPosition >= totalItemsCount.minus(pagingState.pageSize / 2)) {
                // Starts loading the next page through the product list's view model
                val viewModel = (this as ProductListPaginationListener).fragment.viewModel
                // Subclasses are expected to be ProductListPaginationListener, since the cast
                // above requires it.
                launchJob(viewModel) { viewModel.loadCoroutine() }
            }
        }
    }
}
