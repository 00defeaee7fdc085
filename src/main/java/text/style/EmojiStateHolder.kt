/*
 * Exposes whether EmojiCompat has loaded as a Compose State<Boolean>. When EmojiCompat is
 * configured at construction, createState returns a fixed true state if loading already succeeded.
 * Otherwise it returns a mutable false state watched by an init callback. That callback later
 * replaces state with a fixed BooleanState, true on success and false on failure.
 */
package text.style

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

class EmojiStateHolder {
    /**
     * Stays null if EmojiCompat was not configured at construction.
     */
    var state: State<Boolean>? = null

    init {
        if (EmojiCompat.isConfigured()) {
            state = createState()
        }
    }

    fun createState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()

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
