package pepsi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.callbacks.BooleanCallback
import app.language.LanguageProvider
import auth.session.SessionStorage
import routing.PepsiRouter

/**
 * The installment landing: its page from [loader], a sign-in button until the user has signed in,
 * and a close button. events closes the screen; filterEvents asks the fragment to open sign-in.
 */
class PepsiViewModel(
    remoteSource: PepsiRouter,
    private val sessionStorage: SessionStorage,
    private val isSignedIn: BooleanCallback,
    val language: LanguageProvider
) : ViewModel() {

    val loader = remoteSource

    sealed interface UiState {
        object Error : UiState
        data class Loaded(val loadResult: PepsiRouter.LoadResult, val content: List<PepsiAction>) : UiState
    }

    val mutableUiState = MutableStateFlow(load())
    val uiState: StateFlow<UiState> = mutableUiState

    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents

    private val mutableFilterEvents = MutableSharedFlow<Unit>()
    val filterEvents: SharedFlow<Unit> = mutableFilterEvents

    /** The buttons under the page. */
    fun buildContent(): List<PepsiAction> = listOf(PepsiAction.ClickAction, PepsiAction.DismissAction)

    fun onAction(action: PepsiAction) {
        when (action) {
            PepsiAction.RetryAction -> mutableUiState.value = load()
            PepsiAction.DismissAction -> viewModelScope.launch { mutableEvents.emit(Unit) }
            PepsiAction.ClickAction -> viewModelScope.launch { mutableFilterEvents.emit(Unit) }
        }
    }

    private fun load(): UiState =
        // A guest's session has a token too: signed in is a token and the signed_in flag.
        runCatching { UiState.Loaded(loader.load(signedIn = sessionStorage.getAccessToken() != null && isSignedIn()), buildContent()) }
            .getOrElse { UiState.Error }
}
