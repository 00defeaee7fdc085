package app.feedback.review

import android.view.View
import ru.mivevik.domain.product.Feedback

/** Click on photo [index] of the seller's reply to [feedback] (row [position]): opens the reply's photos in the viewer. */
class ReplyPhotoClickListener(
    private val adapter: FeedbackAdapter,
    private val feedback: Feedback,
    private val position: Int,
    private val replyPhotos: List<String?>,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.productPhoto.openPhotos(
            replyPhotos.filterNotNull(), index, "MY_REVIEWS", "REVIEW_REPLY", reviewId = feedback.id.toInt()
        )
    }
}
