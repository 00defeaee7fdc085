/*
 * Sends a prepared outgoing message through the use case and reports the outcome three ways: a
 * status change to the fragment, a short toast, and the onSent or onFailed callback. On success,
 * the returned message ids and identifier are marked SENT; any failure other than cancellation
 * marks the outgoing identifier as ERROR.
 */
package app.chat.details

import android.widget.Toast
import app.chat.model.MessageStatus
import com.caltetix.android.chat.dto.StatusChangedMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.mivevik.feature.chat.data.model.request.OutSendMessage

class SendPreparedMessageCoroutine(
    private val fragment: ChatDetailsFragment,
    private val message: OutSendMessage,
    /** What the sent message's shown parts take on success (MarkAllSentAction) and on failure (MarkMessagesFailed). */
    private val onSent: () -> Unit = {},
    private val onFailed: (String) -> Unit = {}
) {
    suspend fun CoroutineScope.invoke() {
        val response = try {
            fragment.messageAmountUseCase.value.sendMessage(message)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failed send.
            throw e
        } catch (e: Exception) {
            null
        }
        
        if (response != null) {
            // The msgIds from the response go through hq.v_2.k1 to form the second argument of the
            // status message.
            fragment.onStatusChanged(
                StatusChangedMessage(
                    fragment.chatId,
                    hq.v_2.k1(response.data.msgIds),
                    response.data.identifier,
                    MessageStatus.SENT
                )
            )
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(uz.uzum.app.R.string.successfully_sent),
                Toast.LENGTH_SHORT
            ).show()
            onSent()
        }
        if (response == null) {
            // With no response there are no message ids, so an empty string is passed and only the
            // outgoing message's own identifier is given.
            fragment.onStatusChanged(
                StatusChangedMessage(
                    fragment.chatId,
                    "",
                    message.identifier,
                    MessageStatus.ERROR
                )
            )
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(uz.uzum.app.R.string.failed_to_send),
                Toast.LENGTH_SHORT
            ).show()
            onFailed("")
        }
    }
}
