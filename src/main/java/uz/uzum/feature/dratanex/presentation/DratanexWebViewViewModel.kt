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

internal class DratanexWebViewViewModel(
    private val urlUseCase: GetDratanexUrl,
    private val configSource: SuspendCallback,
    private val eventSender: SetDratanexWebViewLaunched
) : ViewModel() {

    /**
     * Starts as Loading and changes once, when the fetch in init finishes. Any exception leads to
     * Error, and no retry is shown.
     */
    sealed interface UiState {
        object LoadingState : UiState
        object ErrorState : UiState
        class LoadedState(val dratanex: DratanexUrlWithAuth) : UiState
    }

    private val mutableState = MutableStateFlow<UiState>(UiState.LoadingState)
    val state = mutableState

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val mutableOpenUrlEvents = MutableSharedFlow<Unit>()
    val openUrlEvents = mutableOpenUrlEvents

    private val mutableCloseEvents = MutableSharedFlow<Uri>()
    val closeEvents = mutableCloseEvents

    private var launchEventSent = false

    init {
        mutableState.value = UiState.LoadingState
        viewModelScope.launch {
            try {
                // Config is refreshed before the URL is fetched. A failure in either step leads to
                // ErrorState.
                configSource.refresh()
                val result = urlUseCase.getDratanexUrl()
                mutableState.value = UiState.LoadedState(result)
            } catch (e: Exception) {
                Logger.e(Exception(e))
                mutableState.value = UiState.ErrorState
            }
        }
    }

    fun onAction(action: DratanexAction) {
        viewModelScope.launch {
            // Close is emitted on openUrlEvents and OpenUrl's uri on closeEvents. The fragment's
            // collectors depend on this pairing.
            when (action) {
                is DratanexAction.Close -> mutableOpenUrlEvents.emit(Unit)
                is DratanexAction.OpenUrl -> mutableCloseEvents.emit(action.uri)
                is DratanexAction.Launched -> sendLaunchEvent()
            }
        }
    }

     /**
      * The flag is set only after markWebViewLaunched succeeds. A failed call lets a later
      * Launched retry, and repeats after a success are ignored.
      */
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
