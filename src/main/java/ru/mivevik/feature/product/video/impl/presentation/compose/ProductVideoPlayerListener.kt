/*
 * Maps player state changes to two callbacks. Buffering reports true; ready reports false and then
 * calls onReady; every other state calls nothing.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.media3.common.Player

class ProductVideoPlayerListener(
    private val onReady: () -> Unit,
    private val onBuffering: (Boolean) -> Unit,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // onReady runs on every transition into the ready state, including after each rebuffer,
        // not only the first time.
        when (playbackState) {
            Player.STATE_BUFFERING -> onBuffering(true)
            Player.STATE_READY -> {
                onBuffering(false)
                onReady()
            }
        }
    }
}
