/*
 * Relays typing events from the chat input to the fragment: starting sets the typing flag, hides
 * the placeholder and sends an indicator, while stopping only clears the flag.
 */
package app.chat.details

import androidx.core.view.isVisible
import com.stfalcon.chatkit.messages.MessageInput

class ChatInputListener(private val chatFragment: ChatDetailsFragment) : MessageInput.TypingListener {
    override fun onStartTyping() {
        chatFragment.isTyping = true
        chatFragment.binding.placeholder.isVisible = false
        chatFragment.sendTypingIndicator()
    }

    override fun onStopTyping() {
        chatFragment.isTyping = false
    }
}
