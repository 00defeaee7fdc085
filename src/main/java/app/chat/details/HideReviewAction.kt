/*
 * Adds a review id to the hidden-review id set kept in the view model's preferences, then launches
 * hideReview on the activity's lifecycle scope.
 */
package app.chat.details

import androidx.lifecycle.lifecycleScope
import app.viewmodels.PagedListViewModel
import com.caltetix.android.activities.ProductReviewActivity
import kotlinx.coroutines.launch

class HideReviewAction(private val activity: ProductReviewActivity)  : (Int) -> Unit  {
        override fun invoke(reviewId: Int) {
            val paged = activity.viewModel
            val currentSet = paged.preferences.getStringSet("HIDDEN_REVIEW_IDS", mutableSetOf())
                ?: mutableSetOf()
            // The set from getStringSet must not be changed in place, so it is copied first;
            // adding an id already present leaves the stored set unchanged.
            val newSet = HashSet(currentSet)
            newSet.add(reviewId.toString())
            val editor = paged.preferences.edit()
            editor.remove("HIDDEN_REVIEW_IDS")
            editor.putStringSet("HIDDEN_REVIEW_IDS", newSet)
            editor.apply()
            activity.lifecycleScope.launch { hideReview(activity) }
        }
    }
