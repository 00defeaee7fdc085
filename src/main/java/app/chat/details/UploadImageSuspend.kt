/*
 * Uploads a picked image as a chat attachment. A random-id placeholder first goes into the
 * fragment's pending attachments. The URI is then copied to a cache file on the IO dispatcher, and
 * the view model uploads that file under "chat". On success the placeholder is swapped for the
 * returned original URL and the submit button state is rechecked. If the URL is missing or any
 * exception occurs, the placeholder is removed.
 */
package app.chat.details

import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.mediapicker.upload.CopyUriToFile
import uz.uzum.app.R
import java.util.Random

class UploadImageSuspend(
    val fragment: ChatDetailsFragment,
    val imageUri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.attachmentsList.setVisibility(0)
        // Placeholder entry shown in the attachment list while the upload runs
        val loadingId = Random().nextInt()
        fragment.pendingAttachments.add("loading $loadingId")
        fragment.attachmentAdapter.notifyDataSetChanged()
        val contentResolver = fragment.requireContext().contentResolver
        val cacheDir = fragment.requireContext().cacheDir
        contentResolver.takePersistableUriPermission(imageUri, 0)
        // Only the copy runs on the IO dispatcher, and the code after it resumes on the caller's
        // context.
        val file = withContext(Dispatchers.IO) { CopyUriToFile(contentResolver, imageUri, cacheDir).copy() }
        try {
            val result = fragment.chatDetailsViewModel.value.uploadImage(file!!, "chat")
            val originalUrl = result.getOrNull()?.originalUrl
            // A failed result and a result without originalUrl both reach this branch, which hides
            // the whole attachment list.
            if (originalUrl == null) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.failed_to_load_image), 0).show()
                fragment.binding.attachmentsList.setVisibility(8)
                fragment.pendingAttachments.remove("loading $loadingId")
                return
            }
            // Replace the placeholder only if it is still pending
            if (fragment.pendingAttachments.remove("loading $loadingId")) {
                fragment.pendingAttachments.add(originalUrl)
                fragment.attachmentAdapter.notifyDataSetChanged()
                fragment.binding.attachmentsList.setVisibility(0)
                fragment.checkSubmitButtonStatus()
            }
        } catch (e: Exception) {
            // Any exception, including a null file from the copy, drops the placeholder and refreshes
            // the adapter but leaves list visibility untouched.
            fragment.pendingAttachments.remove("loading $loadingId")
            fragment.attachmentAdapter.notifyDataSetChanged()
            Logger.error(e, "Error picking an image")
        }
    }
}
