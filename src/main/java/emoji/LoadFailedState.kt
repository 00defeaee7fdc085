package emoji

import compose.state.ComposeState

/**
 * The emoji state once EmojiCompat failed to load: fixed false, so emoji are never reported ready.
 */
object LoadFailedState : ComposeState<Boolean> {
    override val value: Boolean = false
}
