/*
 * Prepares a picked image for one slot of the feedback screen: it shows the slot's spinner, copies
 * the picked content into the cache directory off the main thread, then hands the file to
 * UploadImageJob in the view model's scope, or resets the slot to its add icon if anything fails.
 */
package com.caltetix.android.ui.leavefeedback

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.feedback.UploadImageJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.picker.PickMediaContract.PickMediaResult
import compat.ContextResources
import app.mediapicker.upload.CopyUriToFile
import logging.Logger
import uz.uzum.app.R

internal class ImagePickCoroutine(
    private val activity: LeaveFeedbackActivity,
    private val holder: PickMediaResult,
    private val uri: Uri,
) {
    /**
     * Returns once the copy ends; the upload is launched in viewModelScope and runs on without run
     * waiting for it.
     */
    suspend fun run()  {
        activity.progressBars.getOrNull(holder.index)?.visibility = View.VISIBLE
        // holder.index must be valid for imageHolders, which is indexed without a guard and
        // outside the try.
        activity.imageHolders[holder.index].setImageDrawable(null)

        try {

            val resolver = activity.contentResolver
            val cacheDirectory = activity.cacheDir


            resolver.takePersistableUriPermission(uri, 0)
            val file = withContext(Dispatchers.IO) {
                CopyUriToFile(resolver, uri, cacheDirectory).copy()
            }

            if (file != null) {
                activity.viewModel.viewModelScope.launch {
                    UploadImageJob(
                        viewModel = activity.viewModel,
                        file = file,
                        position = holder.index,
                        uri = uri,
                    )()
                }
            } else {
                // No file means nothing to upload, so only the spinner is hidden.
                activity.progressBars.getOrNull(holder.index)?.visibility = View.GONE
            }

        } catch (error: CancellationException) {
            // Rethrown so cancelling the caller is not logged or shown as a failed pick.
            throw error
        } catch (error: Exception) {
            Logger.warn(error, "Could not prepare picked image")
            activity.imageHolders[holder.index].setImageDrawable(
               ContextResources.Drawables.getDrawable(activity, R.drawable.ic_round_add_24px)
            )
            activity.progressBars[holder.index]?.visibility = View.GONE

        }
    }
}
