/*
 * Feeds PagedListViewModel's pagingData into an AsyncPagingDataDiffer running on the Robolectric
 * main looper. The source serves slices of ids 0 to 44. The test then mimics scrolling by reading
 * the last loaded item until the item count stops growing. Finally it checks that the snapshot
 * holds ids 0 to 44 exactly once and in order.
 */
package app.viewmodels

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.contract.ProductSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivevik.domain.product.Feedback
import source.wrapper.SourceHolder

/** The review list pages a product's reviews by page number; scrolling on shows each review once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewPagesTest {

    /** 45 reviews, served a page of the asked size at a time (page n holds n * size ..). */
    private val reviews = object : ProductSource {
        // With a page size of 20, page 1 gives ids 20 to 39, page 2 gives 40 to 44, and page 3 is
        // empty. Id 0 only appears if the first page asked for is 0.
        override suspend fun getReviews(productId: Int, pageSize: Int, page: Int): List<Feedback> =
            (0 until 45).drop(page * pageSize).take(pageSize)
                .map { Feedback(it, 0L, false, "c$it", "r$it", false, emptyList(), 5.0, null, null) }
    }

    /**
     * About 400 ms of alternating idle and sleep, so loads that finish off the main thread can
     * post their results back.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun scrollingToTheEndShowsEveryReviewOnce() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)
        val viewModel = PagedListViewModel(101, preferences, SourceHolder(reviews))
        // Items are matched by id and compared by equality. List updates are ignored because only
        // the final snapshot is checked. Both dispatchers are Main, so all diffing runs on the
        // idled looper.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<Feedback>() {
                override fun areItemsTheSame(oldItem: Feedback, newItem: Feedback) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: Feedback, newItem: Feedback) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Main,
            Dispatchers.Main,
        )
        val scope = CoroutineScope(Dispatchers.Main)
        // collectLatest cancels an earlier submitData when a new PagingData arrives, since
        // submitData suspends for as long as its generation lives.
        scope.launch { viewModel.pagingData.collectLatest { differ.submitData(it) } }
        idle()
        // The list shown to its end, as a user scrolls, until nothing more loads.
        var shown = -1
        while (differ.itemCount != shown) {
            shown = differ.itemCount
            // Reading the last index is what signals access near the end and triggers the next
            // page. A typical count sequence is 20, 40, 45, 45, and the loop ends on the repeat.
            if (shown > 0) differ.getItem(shown - 1)
            idle()
        }
        // Stops the collector so no further submit runs while the snapshot is being read.
        scope.cancel()
        assertEquals((0 until 45).toList(), differ.snapshot().items.map { it.id })
    }
}
