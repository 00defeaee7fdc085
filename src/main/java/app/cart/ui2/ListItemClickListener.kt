package app.cart.ui2

import android.view.View
import app.feedback.review.FeedbackAdapter

/**
 * Click on photo [index] of a list row of [adapter]; [action] says what: 1 opens the review's
 * photos in the viewer at that photo.
 */
class ListItemClickListener(
    private val adapter: FeedbackAdapter,
    private val images: List<String?>,
    private val index: Int,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> adapter.productPhoto.openPhotos(images.filterNotNull(), index, "MY_REVIEWS", "REVIEW")
        }
    }
}
