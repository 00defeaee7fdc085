/*
 * Drives the 360 photo viewer: one coroutine loads the photos and shows the first, while another
 * consumes screen events to go back, hide the tip, or turn accumulated drag distance into the
 * photo to show. Both coroutines write Compose states that content() reads into the view state.
 */
package product360

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.VoidAction
import androidx.compose.ui.graphics.ImageBitmap
import app.screen.viewmodel.CompositionViewModel
import callbacks.BooleanCallback
import callbacks.ListFetcher
import callbacks.VoidCallback
import kotlinx.coroutines.launch

class Product360ViewModel(
    onNavigateBack: VoidAction,
    isTipDismissed: BooleanCallback,
    private val onTipDismissed: VoidCallback,
    listFetcher: ListFetcher,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<Product360ViewState, Product360Event>(dependencies) {

    private var photos = listOf<ImageBitmap>()
    /**
     * Sum of all drag deltas, never reset.
     */
    private var scrollOffset = 0f
    /**
     * Visible only if the callback says the tip has not yet been dismissed.
     */
    private val isTipVisible = mutableStateOf(isTipDismissed.invoke().not())
    private val currentPhoto = mutableStateOf<ImageBitmap?>(null)

    init {
        scope.launch {
            val fetchedPhotos = listFetcher.fetchItems()
            currentPhoto.value = fetchedPhotos.firstOrNull()
            photos = fetchedPhotos
        }

        scope.launch {
            eventsFlow.collect { event ->
                when {
                    event == Product360Event.NavigateBack -> {
                        onNavigateBack()
                    }
                    event == Product360Event.TipDismissed -> {
                        onTipDismissed()
                        isTipVisible.value = false
                    }
                    event is Product360Event.UpdateCurrentScroll -> {
                        scrollOffset += event.delta
                        // Drags that arrive before the photos load only grow the offset.
                        if (photos.isNotEmpty()) {
                            val stepSize = 50
                            val size = photos.size
                            // Each 50 units of offset is one step, and toInt truncates toward
                            // zero.
                            val steps = (scrollOffset / stepSize).toInt()
                            // Map the accumulated scroll to a photo index; a whole turn wraps to the first photo
                            val quotient = steps / size
                            // E.g. size 4: steps 1 gives remainder 1 and index 3; steps -1 gives
                            // quotient 0, remainder 3 and index 1; steps 0 gives remainder 4 and
                            // index 0.
                            val remainder = steps - (if (steps <= 0) quotient - 1 else quotient) * size
                            val photo = photos.getOrNull((size - remainder) % size)
                            if (photo != null) {
                                currentPhoto.value = photo
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): Product360ViewState {
        val photo = currentPhoto.value
        return when {
            // The tip shows only once a photo has loaded.
            isTipVisible.value.not() || photo == null -> Product360ViewState(false, photo)
            else -> Product360ViewState(isTipVisible = true, currentPhoto = photo)
        }
    }
}
