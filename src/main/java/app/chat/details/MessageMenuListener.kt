/*
 * Handles taps on a message's popup menu. Report runs a coroutine in the fragment's lifecycle
 * scope, copy puts the message text on the clipboard, and resend passes the adapter's lookup for
 * the message id to the fragment's send routine.
 */
package app.chat.details

import android.content.ClipData
import android.content.ClipboardManager
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.caltetix.android.chat.model.Message
import kotlinx.coroutines.launch
import uz.uzum.app.R

class MessageMenuListener(
    val fragment: ChatDetailsFragment,
    val message: Message
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.report) {
            fragment.lifecycleScope.launch { with(ReportMessageCoroutine(fragment, message)) { invoke() } }
            return true
        }
        if (item.itemId == R.id.copy) {
            val systemService = fragment.requireContext().getSystemService("clipboard")
            (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("message text", message.text))
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.message_copied), 0).show()
            return true
        }
        // Any other item returns false, so the click is left unhandled.
        if (item.itemId != R.id.resend) {
            return false
        }
        try {
            // A ClassCastException during the lookup or the send shows a failure toast, and the
            // click still counts as handled.
            ChatDetailsFragment.sendOutgoingMessages(fragment, fragment.adapter.C(message.id))
        } catch (e: ClassCastException) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.failed_to_send), 0).show()
        }
        return true
    }
}
