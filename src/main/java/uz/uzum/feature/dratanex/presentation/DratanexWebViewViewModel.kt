/*
 * Backs the web screen by refreshing a config source, fetching a URL with auth, and publishing the
 * result as a UiState flow. It also turns the screen's web actions into one-shot events or work.
 * The screen collects the state to render, and two shared flows to leave or to open links.
 * PageFinished reports the launch until one report succeeds.
 */
package uz.uzum.feature.dratanex.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.SuspendCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import media.listener.LogUtils.logError
import dratanex.GetDratanexUrl
import dratanex.GetDratanexUrl.DratanexUrlWithAuth
import dratanex.SetDratanexWebViewLaunched
import webaction.WebViewAction

internal class DratanexWebViewViewModel(
    private val urlUseCase: GetDratanexUrl,
    private val configSource: SuspendCallback,
    private val eventSender: SetDratanexWebViewLaunched
) : ViewModel() {

    /**
     * Starts as Loading and changes when the fetch (in init, and again on Retry) finishes. Any
     * exception leads to Error.
     */
    sealed interface UiState {
        object LoadingState : UiState
        object ErrorState : UiState
        class LoadedState(val dratanex: DratanexUrlWithAuth) : UiState
    }

    private val mutableState = MutableStateFlow<UiState>(UiState.LoadingState)
    val state = mutableState

    /**
     * There is no replay or buffer, so an emit with no active collector is dropped.
     */
    private val mutableOpenUrlEvents = MutableSharedFlow<Unit>()
    val openUrlEvents = mutableOpenUrlEvents

    private val mutableCloseEvents = MutableSharedFlow<Uri>()
    val closeEvents = mutableCloseEvents

    /**
     * This is set only after markWebViewLaunched returns, so a failed send is tried again on the
     * next PageFinished.
     */
    private var launchEventSent = false

    init {
        load()
    }

    /**
     * Called from init and on Retry. Each call resets the state to Loading and starts a new fetch.
     */
    private fun load() {
        mutableState.value = UiState.LoadingState
        viewModelScope.launch {
            try {
                // The refresh completes before the URL is read. An exception from either step goes
                // to the catch.
                configSource.refresh()
                val result = urlUseCase.getDratanexUrl()
                mutableState.value = UiState.LoadedState(result)
            } catch (e: Exception) {
                Logger.e(Exception(e))
                mutableState.value = UiState.ErrorState
            }
        }
    }

    fun onAction(action: WebViewAction) {
        viewModelScope.launch {
            // Close is emitted on openUrlEvents and OpenExternal's uri on closeEvents. The
            // fragment's collectors depend on this pairing.
            when (action) {
                is WebViewAction.RequestCloseAction -> mutableOpenUrlEvents.emit(Unit)
                is WebViewAction.OpenExternal -> mutableCloseEvents.emit(action.uri)
                is WebViewAction.PageFinished -> sendLaunchEvent()
                is WebViewAction.Retry -> load()
            }
        }
    }

     private suspend fun sendLaunchEvent() {
         if (launchEventSent) return
         try {
             eventSender.markWebViewLaunched()
             launchEventSent = true
         } catch (e: Exception) {
             logError("Exception in sending dratanex webview launched event", e, Logger)
         }
     }
}
