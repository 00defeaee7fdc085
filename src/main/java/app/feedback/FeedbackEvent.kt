/*
 * The sealed set of outcomes the feedback flow posts to its screen: errors with a toast duration,
 * failed photo slots, loaded images, and posted or update flags.
 */
package app.feedback

import android.net.Uri

sealed class FeedbackEvent {

    data class Error(val message: String, val toastDuration: Int) : FeedbackEvent()

    data class UploadError(val index: Int) : FeedbackEvent()

    data class ImageLoaded(
        val selectedImage: Uri?,
        val requestCode: Int?,
        val payloadKey: String?,
        val url: String?
    ) : FeedbackEvent()

    data class FeedbackPosted(val posted: Boolean = true) : FeedbackEvent()
    data class FeedbackUpdate(val update: Boolean = false) : FeedbackEvent()
}
