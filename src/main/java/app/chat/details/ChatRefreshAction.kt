package app.chat.details

class ChatRefreshAction(private val fragment: ChatDetailsFragment) : () -> Unit {
        override fun invoke() {
            // Each refresh only sends a typing indicator, and only while the customer types.
            if (fragment.isTyping) {
                fragment.sendTypingIndicator()
            }
        }
    }
