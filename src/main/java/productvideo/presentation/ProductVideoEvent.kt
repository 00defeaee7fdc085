/*
 * Lists the user actions and player callbacks that the video screen passes to its view model.
 */
package productvideo.presentation

sealed interface ProductVideoEvent {

    object CloseClick : ProductVideoEvent

    object ToggleExpand : ProductVideoEvent

    object TogglePlayback : ProductVideoEvent

    object ToggleMute : ProductVideoEvent

    data class UpdateLoading(val isLoading: Boolean) : ProductVideoEvent

    data class UpdateDuration(val duration: Long) : ProductVideoEvent

    data class UpdateCurrentTime(val currentTime: Long) : ProductVideoEvent

    /**
     * percent is a fraction of the duration, so 0.5 with a duration of 60000 rewinds to 30000.
     */
    data class RewindCurrentTime(val percent: Float) : ProductVideoEvent
}
