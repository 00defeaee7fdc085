/*
 * Uploads one picked photo file with the "feedback" tag and reports the result for slot position
 * through view model events. A failed result logs the exception, posts an Error toast and then an
 * UploadError for the slot. A success that carries a key posts ImageLoaded with the uri, the slot
 * and the returned key and URL. A success without a key posts only an Error, with no UploadError
 * for the slot.
 */
package app.feedback

import android.net.Uri
import android.widget.Toast
import logging.Logger
import ru.mivevik.mediapicker.interactor.UploadImageException
import uz.uzum.app.R
import java.io.File

class UploadImageJob(
    private val viewModel: LeaveFeedbackViewModel,
    private val file: File,
    private val position: Int,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        val result = viewModel.imageUploader.uploadImage(
            image = file,
            tags = "feedback"
        )

        result.exceptionOrNull()?.also {
            Logger.tagged("LeaveFeedbackViewModel")
            Logger.error(it)
            // UploadImageException selects the file-size message, and any other failure shows the
            // generic upload message.
            viewModel.events.postValue(
                FeedbackEvent.Error(
                    when (it) {
                        is UploadImageException -> viewModel.resources.getString(R.string.file_size_large)
                        else -> viewModel.resources.getString(R.string.couldnt_upload_photo)
                    },
                    Toast.LENGTH_LONG
                )
            )
            viewModel.events.postValue(FeedbackEvent.UploadError(position))
        }

        if (result.isSuccess) {
            result.getOrThrow().let { imageUploadResult ->
                if (imageUploadResult.key != null) {
                    // requestCode carries the slot position, so the screen can tell which slot the
                    // uploaded image fills.
                    viewModel.events.postValue(
                        FeedbackEvent.ImageLoaded(
                            selectedImage = uri,
                            requestCode = position,
                            payloadKey = imageUploadResult.key,
                            url = imageUploadResult.originalUrl
                        )
                    )
                } else {
                    viewModel.events.postValue(
                        FeedbackEvent.Error(
                            viewModel.resources.getString(R.string.couldnt_upload_photo, *emptyArray<Any>()),
                            Toast.LENGTH_LONG
                        )
                    )
                }
            }
        }
    }
}
