package text.style

import androidx.emoji2.text.EmojiCompat
import compose.state.ComposeState
import compose.state.MutableState
import compose.state.mutableStateOf

/**
 * state stays null when EmojiCompat was not configured at construction.
 */
class EmojiStateHolder {
    var state: ComposeState<Boolean>? = null

    init {
        if (EmojiCompat.isConfigured()) {
            state = createState()
        }
    }

    fun createState(): ComposeState<Boolean> {
        val emojiCompat = EmojiCompat.get()

        // Already loaded gives a fixed true state and no callback. Otherwise a false state is
        // returned and set to true on init.
        return if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            BooleanState(true)
        } else {
            val mutableState = mutableStateOf(false)
            emojiCompat.registerInitCallback(EmojiLoadCallback(mutableState, this))
            mutableState
        }
    }

    class EmojiLoadCallback(
        val onSetState: MutableState<Boolean>,
        val host: EmojiStateHolder
    ) : EmojiCompat.InitCallback() {

        override fun onFailed(throwable: Throwable?) {
            host.state = BooleanState(false)
        }

        override fun onInitialized() {
            onSetState.value = true
            host.state = BooleanState(true)
        }
    }
}
