/*
 * Holds the state of a web page screen that loads a CydatoLimit, driven by the events arriving on
 * eventsFlow. A collector started in init sends DismissEvent to onFinished and turns LoadedEvent
 * into a fetch through interactor. It also clears the error flag on ErrorClosedEvent. The three
 * MutableState fields are shared between the collector, the fetch coroutine and the exception
 * handler. content() turns them into one CydatoLimitWebViewState snapshot.
 */
package cydato.limit.webpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.VoidAction
import app.remote2.ContentRepository
import app.screen.viewmodel.CompositionViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logging.Logger
import installment.model.CydatoLimit

class CydatoLimitWebViewViewModel(
    dependencies: CompositionViewModel.Dependencies,
    private val onFinished: VoidAction,
    internal val interactor: ContentRepository
) : CompositionViewModel<CydatoLimitWebViewState, WebPageEvent>(dependencies) {

    internal val limitState: MutableState<CydatoLimit?> = mutableStateOf(null)
    internal val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set to true only by the exception handler and reset only by ErrorClosedEvent, so an error
     * stays visible until that event arrives.
     */
    private val currentError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * ChooserEvent falls into the collector's else branch, so only whoever reads this flow reacts
     * to it.
     */
    internal val actionEvents = eventsFlow.filterIsInstance<WebPageEvent.ChooserEvent>()

    private val exceptionHandler = ExceptionHandlerElement()

    init {
        // The collector runs as long as scope does. Each LoadedEvent starts its own coroutine, so
        // collection does not wait for a fetch and every LoadedEvent fires a separate fetch.
        scope.launch {
            eventsFlow.collect(ActionCollector())
        }
    }

    @Composable
    override fun content(): CydatoLimitWebViewState {
        // The values are read inside a composable, so a change to any of the three states makes
        // the caller recompose with a new snapshot.
        return CydatoLimitWebViewState(
            isLoading = isLoading.value,
            isLoadingError = currentError.value,
            cydatoLimit = limitState.value
        )
    }

    private inner class ActionCollector : FlowCollector<WebPageEvent> {
        override suspend fun emit(value: WebPageEvent) {
            when (value) {
                WebPageEvent.DismissEvent -> onFinished()
                // If fetch throws, the line that clears the loader never runs. The attached
                // handler then clears it and raises the error flag instead.
                WebPageEvent.LoadedEvent -> scope.launch(exceptionHandler) {
                    isLoading.value = true
                    limitState.value = interactor.fetch("https://shop.example/")
                    isLoading.value = false
                }
                WebPageEvent.ErrorClosedEvent -> currentError.value = false
                else -> Unit
            }
        }
    }

    // Logs the failure and switches the screen into its error state.
    private inner class ExceptionHandlerElement : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception)
            scope.launch {
                isLoading.value = false
                currentError.value = true
            }
        }
    }

}
