package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenRefreshGuard
import app.auth3.SuspendAction
import app.callbacks.BooleanCallback
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import splash.ApiConfigRepository

class SplashScreenViewModel(
    val configInteractor: ApiConfigRepository,
    val sessionInteractor: SuspendAction,
    val sessionCleaner: TokenRefreshGuard,
    val anonymityProvider: BooleanCallback
) : ViewModel() {

    val loadingState = MutableStateFlow(false)
    /**
     * Replays the last event, so a collector that subscribes late still navigates. With
     * DROP_OLDEST, tryEmit never fails.
     */
    val events: MutableSharedFlow<Unit> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.error(Exception("Updating sessions error", throwable))
        // Unknown host errors keep the session; any other error cancels it through the cleaner.
        when (throwable) {
            is UnknownHostException -> {
            }
            else -> sessionCleaner.cancel()
        }
    }

    private var fetchJob: Job? = null

    init {
        fetchJob = viewModelScope.launch {
            FetchApiConfigJob(this@SplashScreenViewModel).run()
        }
    }

    fun startNewSession() {
        // Runs the session job in the view model scope, and only after it finishes signals
        // navigation. It becomes fetchJob, so a screen made again meanwhile does not fetch anew.
        fetchJob = viewModelScope.launch(exceptionHandler) {
            StartSessionJob(this@SplashScreenViewModel).run()
            events.tryEmit(Unit)
        }
    }

    /**
     * Runs when the screen is created and on each retry: hides the error and, when the config fetch has ended
     * without handing over to the next screen, fetches it again.
     */
    suspend fun afterFindLocation() {
        loadingState.value = false
        if (fetchJob?.isActive == true || events.replayCache.isNotEmpty()) return
        FetchApiConfigJob(this).run()
    }
}
