/*
 * Submits one review on the Default dispatcher. The request combines the view model's orderId and
 * current rating with this job's text, photos and anonymity flag, so those view model fields must
 * be set before invoke. FeedbackPosted is posted once the use case returns, and analytics are sent
 * only when the response has no error. The constructor's ratingMark and ratingScore are forwarded
 * as the event's product and SKU ids, and recommended is forwarded as its editing flag.
 */
package app.feedback

import app.analytics3.FeedbackSentEvent
import app.analytics3.SystemPushesStatusEvent
import events.sendWithSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mivevik.feature.leavefeedback.data.PostFeedbackRequest

class PostFeedbackJob(
    private val viewModel: LeaveFeedbackViewModel,
    private val comment: String,
    private val recommended: Boolean,
    private val imageUrls: ArrayList<String>?,
    private val anonymous: Boolean,
    private val ratingMark: Int,
    private val ratingScore: Int
) {

    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        val reviewResponse = viewModel.postFeedbackUseCase(
            PostFeedbackRequest(
                id = viewModel.orderId,
                content = comment,
                isAnonymous = anonymous,
                photos = imageUrls,
                rating = viewModel.rating.value.toDouble()
            )
        )
        viewModel.events.postValue(FeedbackEvent.FeedbackPosted())
        // A failure reported in the response's error field still posts FeedbackPosted above, but
        // if the use case throws, neither step runs.
        if (reviewResponse.error == null) {
            trackFeedback(anonymous, viewModel.requestCode, ratingMark, ratingScore)
        }
    }

    private fun trackFeedback(
        anonymous: Boolean,
        requestCode: Int?,
        ratingMark: Int,
        ratingScore: Int
    ) = with(viewModel) {
        // Two events are sent in a fixed order: the push status event first, then the feedback
        // sent event built from the view model's router, launcher screen, orderId and rating.
        router.tracker.sendWithSetup(SystemPushesStatusEvent)
        // rating truncates the float rating, so 4.5f is sent as 4. The this@PostFeedbackJob
        // qualifier is needed because inside with(viewModel) a bare comment would resolve to the
        // view model's comment flow.
        router.tracker.sendWithSetup(
            FeedbackSentEvent(
                mapper = router,
                pageType = feedbackLauncherScreen,
                isAnonymous = anonymous,
                feedbackId = requestCode,
                productId = ratingMark,
                skuId = ratingScore,
                orderId = orderId,
                rating = ratingState.value.toInt(),
                hasText = this@PostFeedbackJob.comment.isNotEmpty(),
                hasMedia = !imageUrls.isNullOrEmpty(),
                isEditing = recommended
            )
        )
    }
}
