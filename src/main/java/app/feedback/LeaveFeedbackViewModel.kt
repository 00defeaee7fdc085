package app.feedback

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.sendWithSetup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.map
import logging.Logger
import uz.uzum.app.R
import util.toSharedFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LeaveFeedbackViewModel(
    val resources: app.resources.ResourceStrings,
    val postFeedbackUseCase: feedback.PostFeedbackUseCase,
    val imageUploader: app.upload.UploadImageInteractor,
    val router: app.analytics3.PageTypeMapper,
    val feedbackLauncherScreen: app.account.section.AccountSection
) : ViewModel() {

    /**
     * Stays 0 until a caller sets it. PostFeedbackJob sends it unchanged.
     */
    var orderId = 0L
    var requestCode: Int? = null
    var pendingFlag: Boolean = false

    val events = MutableLiveData<FeedbackEvent>()
    /**
     * The rating starts at 0f, which means no rating has been chosen yet.
     */
    val rating = app.util2.CoreUtils.wrapAsStateFlow(0f)
    val comment = app.util2.CoreUtils.wrapAsStateFlow("")
    /**
     * Submitting is allowed only once the rating is above zero, so the initial 0f keeps it
     * disabled.
     */
    val canSubmit = rating.map { it > 0f }
    val ratingState = rating.toSharedFlow()
    val commentState = comment.toSharedFlow()

    init {
        // The page view is tracked once per view model instance, at construction.
        router.tracker.sendWithSetup(setup = app.analytics3.FeedbackPageViewEvent)
    }

    internal val errorHandler = ExceptionHandler()

    /**
     * Publishes the review through PostFeedbackJob, which emits FeedbackPosted when the request
     * returns and reports the editing flag, product and SKU with the sent event.
     */
    suspend fun sendFeedback(
        comment: String,
        anonymous: Boolean,
        imageUrls: List<String>?,
        isEditing: Boolean,
        productId: Int,
        skuId: Int
    ) = PostFeedbackJob(this, comment, isEditing, imageUrls?.let { ArrayList(it) }, anonymous, productId, skuId)()

    /** Frees photo slot [index]: posted as UploadError, which the screen answers by showing the slot empty again. */
    fun removeImage(index: Int) {
        events.postValue(FeedbackEvent.UploadError(index))
    }

    // Logs a failed feedback submission and reports it to the user
    inner class ExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.tagged(this@LeaveFeedbackViewModel.javaClass.simpleName)
            Logger.error(exception)
            // Assigning events.value is only allowed on the main thread.
            events.value = FeedbackEvent.Error(
                resources.getString(R.string.cant_publish_feedback, *emptyArray<Any>()),
                Toast.LENGTH_LONG
            )
        }

    }
}
