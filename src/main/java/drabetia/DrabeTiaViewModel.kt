/*
 * Turns the review list's events into analytics, navigation and closing. On creation it records a
 * shown event and starts collecting events. OpenReviewsScreen records a click and pushes the item
 * into a channel that content() exposes in the state. Close runs the use case, then invokes
 * onClose whether the use case succeeds or fails.
 */
package drabetia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import analytics.ReviewsAnalytics
import app.analytics.DrabeTiaItemClickedEvent
import app.analytics.DrabeTiaShownEvent
import app.auth.bridge.VoidAction
import app.items.ItemExecutor
import logging.Logger
import app.reviews2.DrabeTiaBlockData.DrabeTiaBlockItem
import app.screen.viewmodel.CompositionViewModel
import app.screen.viewmodel.CompositionViewModel.Dependencies
import events.sendWithSetup
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class DrabeTiaViewModel(
    private val onClose: VoidAction,
    private val analytics: ReviewsAnalytics,
    private val reviewsUseCase: ItemExecutor,
    args: DrabeTiaScreen.Args,
    dependencies: Dependencies,
) : CompositionViewModel<DrabeTiaState, ReviewsEvent>(dependencies) {

    /**
     * Buffered, so send suspends only once the buffer is full, which also pauses the handling of
     * later events.
     */
    private val eventChannel = Channel<DrabeTiaBlockItem>(Channel.BUFFERED)

    /**
     * Seeded from the screen arguments and only read in content(), so the list stays as it was
     * passed in.
     */
    private val productsState = mutableStateOf(args.products)

    init {
        analytics.tracker.sendWithSetup(DrabeTiaShownEvent)
        scope.launch {
            eventsFlow.collect {
                when (it) {
                    is ReviewsEvent.OpenReviewsScreen -> {
                        analytics.tracker.sendWithSetup(DrabeTiaItemClickedEvent)
                        eventChannel.send(it.reviewItem)
                    }

                    ReviewsEvent.Close -> {
                        // A failing execute is logged as an error but still leads to onClose.
                        runCatching { reviewsUseCase.execute() }
                            .onSuccess {
                                // Exceptions from onClose are caught and logged, so the event loop
                                // keeps collecting.
                                try {
                                    onClose.invoke()
                                } catch (e: Exception) {
                                    Logger.warn(e, "Error closing, most probably because of double-closing (user + from code)")
                                }
                            }
                            .onFailure { throwable ->
                                Logger.error(Exception("Failed to disable reviews modal block", throwable))
                                try {
                                    onClose.invoke()
                                } catch (e: Exception) {
                                    Logger.warn(e, "Error closing, most probably because of double-closing (user + from code)")
                                }
                            }
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): DrabeTiaState {
        return DrabeTiaState(
            products = productsState.value,
            openLeaveReviewClicked = eventChannel.receiveAsFlow()
        )
    }
}
