/*
 * Holds badge data in Compose state and one coroutine collects eventsFlow in order, replacing the
 * data, rewriting the timer text, or putting clicks into a buffered channel. content() builds the
 * view state from the latest data, and its click flow reads from that channel, so each click
 * reaches only one collector.
 */
package app.product.badges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.screen.viewmodel.CompositionViewModel
import app.ui.status.StatusAction
import privetra.ProductBadgesData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ProductBadgesViewModel(
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<ProductBadgesViewState, PriveTraEvent>(
    dependencies = dependencies
) {

    private val dataState = mutableStateOf<ProductBadgesData?>(null)
    private val eventChannel = Channel<StatusAction>(Channel.BUFFERED)

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    is PriveTraEvent.UpdateData -> dataState.value = event.data
                    is PriveTraEvent.UpdateDiscountTimer -> {
                        // With no data held, the result stays null, and if the data has no
                        // discountTimer it stays null, so a timer event never creates a timer.
                        dataState.value = getCurrentData()?.copy(
                            discountTimer = getCurrentData()?.discountTimer?.let {
                                it.copy(
                                    text = formatCountdown(event.time)
                                )
                            }
                        )
                    }

                    is PriveTraEvent.PriveTraClicked -> {
                        // send suspends only when the buffer is full, which holds back later
                        // events until a collector drains it.
                        eventChannel.send(event.clickedBadge)
                    }
                }
            }
        }
    }

    @Composable
    override fun content() = ProductBadgesViewState(
        badges = getCurrentData()?.badges.orEmpty(),
        discountBadge = getCurrentData()?.discountBadge,
        discountTimer = getCurrentData()?.discountTimer,
        installmentBadge = getCurrentData()?.installmentBadge,
        cashbackBadge = getCurrentData()?.cashbackBadge,
        priveTraClicked = eventChannel.receiveAsFlow()
    )

    // Formats remaining milliseconds as h:mm:ss, or mm:ss when under an hour
    private fun formatCountdown(millis: Long): String {
        // Example: 3725000 ms gives 3725 seconds, so secs 5, mins 2 and hours 1, which formats as
        // "1:02:05", while 125000 ms gives "02:05". Integer division drops the leftover
        // milliseconds.
        val seconds = millis / 1000
        val secs = seconds % 60
        val mins = (seconds / 60) % 60
        val hours = seconds / 3600
        return if (hours > 0) {
            "%d:%02d:%02d".format(hours, mins, secs)
        } else {
            "%02d:%02d".format(mins, secs)
        }
    }

    private fun getCurrentData() = dataState.value
}
