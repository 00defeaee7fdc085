package app.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import paging.ProductReviewPagingSource
import source.wrapper.SourceHolder

class PagedListViewModel(
    private val sourceId: Int,
    internal val preferences: SharedPreferences,
    private val pagingSourceFactory: SourceHolder
) : ViewModel() {

    /**
     * cachedIn keeps loaded pages across collectors until the view model is cleared; each refresh
     * builds a new paging source.
     */
    internal val pagingData = Pager(
        config = PagingConfig(
            pageSize = 20,
            // The source pages by number (page n starts at n * size), so every load takes the same size.
            initialLoadSize = 20
        ),
        initialKey = null,
        pagingSourceFactory = {
            ProductReviewPagingSource(
                productId = sourceId,
                getProductReviews = pagingSourceFactory
            )
        }
    ).flow.cachedIn(viewModelScope)
}
