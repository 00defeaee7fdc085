/*
 * Keeps the video player's state in Compose state holders and turns it into a view state for the
 * screen. A coroutine started at construction collects the event flow and updates those holders.
 * content() reads them during composition, so each change causes recomposition. Playback progress
 * also triggers a one-time analytics report once half the video has played.
 */
package productvideo.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.analytics.video.VideoAnalytics
import app.analytics.video.VideoViewSetup
import app.auth.bridge.VoidAction
import app.screen.viewmodel.CompositionViewModel
import events.sendWithSetup
import kotlinx.coroutines.launch

class ProductVideoViewModel(
    onClose: VoidAction,
    private val analytics: VideoAnalytics,
    dependencies: CompositionViewModel.Dependencies,
    private val args: ProductVideoScreen.Args,
) : CompositionViewModel<ProductVideoViewState, ProductVideoEvent>(dependencies) {

    private val isLoading = mutableStateOf(false)
    private val isExpanded = mutableStateOf(false)
    private val isPaused = mutableStateOf(false)
    /**
     * Starts muted, so the video plays without sound until the first ToggleMute.
     */
    private val isMuted = mutableStateOf(true)
    private val currentTimeState = mutableStateOf(0L)
    private val durationState = mutableStateOf(0L)

    /**
     * This is a plain field rather than Compose state, because it only guards the halfway report
     * so that it is sent once per view model.
     */
    private var hasTrackedHalfway = false

    private val duration: Long
        get() = durationState.value

    @Composable
    override fun content(): ProductVideoViewState {
        // isPlaying is true only while the video is neither loading nor paused. rewindPercent is 0
        // while the duration is 0, which avoids dividing by zero; with currentTime 15000 and
        // duration 60000 it is 0.25.
        return ProductVideoViewState(
            url = args.url,
            isMuted = isMuted.value,
            isPaused = isPaused.value,
            isPlaying = !isLoading.value && !isPaused.value,
            isLoading = isLoading.value,
            isExpanded = isExpanded.value,
            duration = duration,
            currentTime = currentTimeState.value,
            rewindPercent = if (duration == 0L) 0f else currentTimeState.value.toFloat() / duration
        )
    }

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    ProductVideoEvent.CloseClick -> onClose()
                    ProductVideoEvent.ToggleMute -> isMuted.value = !isMuted.value
                    ProductVideoEvent.TogglePlayback -> isPaused.value = !isPaused.value
                    ProductVideoEvent.ToggleExpand -> isExpanded.value = !isExpanded.value
                    is ProductVideoEvent.UpdateLoading -> isLoading.value = event.isLoading
                    is ProductVideoEvent.UpdateDuration -> durationState.value = event.duration
                    is ProductVideoEvent.UpdateCurrentTime -> {
                        currentTimeState.value = event.currentTime
                        // Reports the view once, after half of the video has been played
                        if (!hasTrackedHalfway && duration > 0 && event.currentTime >= duration / 2) {
                            analytics.tracker.sendWithSetup(
                                VideoViewSetup(
                                    productId = args.productId,
                                    skuId = args.skuId
                                )
                            )
                            // Set after sending, so later time updates past the midpoint send
                            // nothing more, even after a rewind.
                            hasTrackedHalfway = true
                        }
                    }
                    is ProductVideoEvent.RewindCurrentTime -> currentTimeState.value =
                        (duration * event.percent).toLong()
                }
            }
        }
    }
}
