package app.screen.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.flow.SharedFlowFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class CompositionViewModel<ViewState, ViewEvent>(
        val dependencies: Dependencies
) {

    open val retainState = false


    private val events = SharedFlowFactory.create<ViewEvent>()
    internal val eventsFlow = events


    class Dependencies(
            val scope: CoroutineScope,
            val saveableStateRegistry: SaveableStateRegistry,
            val getIsVisible: () -> Boolean
    )


    val scope = dependencies.scope


    val isVisible = mutableStateOf(false)


    fun getViewState(): State<ViewState> =
            viewStateHolder.reader


    /**
     * Lazy so a subclass override of retainState is read after the subclass is initialised, not
     * during this constructor.
     */
    private val viewStateHolder by lazy {
        ViewStateComposition(
                scope = dependencies.scope,
                retainState = retainState,
                saveableStateRegistry = dependencies.saveableStateRegistry
        ) {
            // Runs on every recomposition, so isVisible reflects getIsVisible as of the latest
            // pass.
            isVisible.value = dependencies.getIsVisible.invoke()
            content() as ViewState
        }
    }

    fun onEvent(event: ViewEvent) {
        // Emission runs in scope, so callers never suspend.
        scope.launch {
            eventsFlow.emit(event)
        }
    }


    @Composable
    abstract fun content(): ViewState
}
