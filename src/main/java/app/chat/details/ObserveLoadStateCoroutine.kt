/*
 * Mirrors the review adapter's load state on the activity's progress bar: it is visible while the
 * refresh load is running and gone otherwise, including after an error or completion.
 */
package app.chat.details

import android.view.View
import androidx.paging.LoadState
import com.caltetix.android.activities.ProductReviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveLoadStateCoroutine(private val activity: ProductReviewActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.reviewAdapter.loadStateFlow
            .collectLatest { loadStates ->
                activity.progressBar?.visibility =
                    if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            }
    }
}
