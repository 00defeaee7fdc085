/*
 * Feeds the view model's paged reviews into the activity: each new PagingData is stored on the
 * activity, handed to the review adapter, and the list is made visible.
 */
package app.chat.details

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.viewmodels.PagedListViewModel
import com.caltetix.android.activities.ProductReviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveProductsCoroutine(private val activity: ProductReviewActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.pagingData
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
            .collectLatest { data ->
                activity.feedbackList = data
                activity.reviewAdapter.submitData(data)
                activity.recycler.visibility = View.VISIBLE
            }
    }
}
