/*
 * Re-submits the activity's review paging data to its adapter without the reviews whose ids are in
 * the hidden-ids preference set; it does nothing when the activity has no feedback list.
 */
package app.chat.details

import androidx.paging.filter
import com.caltetix.android.activities.ProductReviewActivity

suspend fun hideReview(activity: ProductReviewActivity) {
    activity.feedbackList?.let { fullFeedbackList ->
        val reviewAdapter = activity.reviewAdapter
        val hiddenReviewIds = activity.viewModel.preferences.getStringSet("HIDDEN_REVIEW_IDS", LinkedHashSet())
        // drop the reviews the user has hidden
        val feedbackList = if (hiddenReviewIds != null) {
            // Ids are compared as strings because the preference stores a string set.
            fullFeedbackList.filter { review -> review.id.toString() !in hiddenReviewIds }
        } else {
            fullFeedbackList
        }
        reviewAdapter.submitData(feedbackList)
    }
}
