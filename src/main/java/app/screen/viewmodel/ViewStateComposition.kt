/*
 * Runs a composable in a composition without UI and stores its latest return value in viewState,
 * which reader exposes as typed State. Construction requires an active scope and creates a
 * Recomposer on the scope's context plus a fresh job and FrameClock. It registers that Recomposer
 * with any CompositionContextElement and sets content under the given saveable registry. It then
 * launches the recompose loop in scope.
 */
package app.screen.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.coroutines.CoroutineUtils
import app.util2.CoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class ViewStateComposition<ViewState>(
    val scope: CoroutineScope,
    retainState: Boolean,
    val saveableStateRegistry: SaveableStateRegistry,
    content: @Composable () -> ViewState
) {
    init {
        require(CoroutineUtils.isActive(scope))
    }

    /**
     * Must be initialised before the init block below, which writes it while composing; Unset
     * means no value yet.
     */
    val viewState = mutableStateOf<Any?>(Unset)


    val reader = ComposeStateReader<ViewState>(this)


    init {
        val composeJob = CoreUtils.createJob()

        val recomposer = Recomposer(
            scope.coroutineContext + composeJob + FrameClock
        )
        scope.coroutineContext[CompositionContextElement.Key]?.let { element ->
            element.pending.add(recomposer)
        }

        Composition(UnitApplier, recomposer).apply {
            setContent {
                CompositionLocalProvider(
                    LocalSaveableStateRegistry provides saveableStateRegistry,
                ) {
                    viewState.value = content()
                }
            }
        }.also { composition ->
            scope.launch(scope.coroutineContext + FrameClock) {
                recomposer.runRecomposeAndApplyChanges()
            }

            // With retainState set, the composition is disposed once the scope's job completes;
            // otherwise nothing here disposes it.
            if (retainState) {
                scope.coroutineContext.job.invokeOnCompletion {
                    composition.dispose()
                }
            }
        }
    }



    object Unset
}
