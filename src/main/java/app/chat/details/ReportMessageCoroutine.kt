/*
 * Calls closeChat with the fragment's chat id and the message id, then tells the user with a long
 * toast whether the call went through.
 */
package app.chat.details

import android.widget.Toast
import com.caltetix.android.chat.model.Message
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ReportMessageCoroutine(
    private val fragment: ChatDetailsFragment,
    private val message: Message
) {
    suspend fun CoroutineScope.invoke() {
        val response = try {
            fragment.messageAmountUseCase.value.closeChat(fragment.chatId, message.id)
            // The value returned by closeChat is discarded; Unit only marks that the call
            // succeeded.
            Unit
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; any other exception becomes
            // null and shows the failure toast.
            throw e
        } catch (e: Exception) {
            null
        }
        if (response != null) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(uz.uzum.app.R.string.сomplaint_sent_successfully),
                Toast.LENGTH_LONG
            ).show()

        } else {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(uz.uzum.app.R.string.failed_to_send_complaint),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
