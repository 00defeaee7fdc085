/*
 * Snapshot of the video screen state that the view model builds during composition for rendering.
 */
package productvideo.presentation

data class ProductVideoViewState(
    val url: String,
    val isMuted: Boolean,
    val isPaused: Boolean,
    val isPlaying: Boolean,
    val isLoading: Boolean,
    val isExpanded: Boolean,
    val duration: Long,
    val currentTime: Long,
    val rewindPercent: Float,
)
