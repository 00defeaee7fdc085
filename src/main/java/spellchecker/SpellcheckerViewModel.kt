/*
 * Holds the spellchecker state for Compose and handles its events. The state starts as Initial, is
 * replaced from outside through stateFlow, and content reads it during composition. Events from
 * the base class's eventsFlow are collected by an inner collector launched once in init on the
 * view model's scope.
 */
package spellchecker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.FavoriteStateAction
import app.screen.viewmodel.CompositionViewModel
import ps0.ButtonClickTracker
import ps0.ProductListConfig
import events.sendWithSetup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import spellchecker.state.SpellcheckerState

class SpellcheckerViewModel(
    dependencies: CompositionViewModel.Dependencies,
    favoriteStateAction: FavoriteStateAction,
    val tracker: ProductListConfig,
) : CompositionViewModel<SpellcheckerState, SpellcheckerEvents>(dependencies) {
    /**
     * Compose state, so reading it in content makes the composition follow later changes.
     */
    val stateFlow: MutableState<SpellcheckerState> = mutableStateOf(SpellcheckerState.Initial)

    init {
        // Started in init so events sent right after creation reach the collector.
        scope.launch { eventsFlow.collect(StateCollector(favoriteStateAction)) }
    }

    @Composable
    override fun content(): SpellcheckerState = stateFlow.value

    private inner class StateCollector(
        private val favoriteStateAction: FavoriteStateAction
    ) : FlowCollector<SpellcheckerEvents> {
        override suspend fun emit(value: SpellcheckerEvents) {
            when (value) {
                is SpellcheckerEvents.OpenOriginalQuery -> {
                    // Tracking is sent only when a web view config is present, and before the
                    // action below.
                    tracker.webViewConfig?.sendWithSetup(ButtonClickTracker(tracker))
                    // Passes the original query and category on, with false as the third argument.
                    favoriteStateAction.setFavorite(value.originalQuery, value.categoryId, false)
                }
            }

        }
    }
}
