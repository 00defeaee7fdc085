/*
 * Drives the loader screen. A coroutine started at construction collects events: Load or Retry
 * fetches the limit, OpenCydatoLimit opens the URL, and Close cancels the scope and calls onClose.
 * The fetch writes a Compose state that content() wraps into CydatoLoaderState.
 */
package cydato.loader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.VoidAction
import app.screen.viewmodel.CompositionViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import webopener.WebOpener as LinkOpener
import cydato.limit.CydatoLimitLookup
import installment.model.UserStatus

internal class CydatoLoaderViewModel(
    dependencies: CompositionViewModel.Dependencies,
    private val onClose: VoidAction,
    private val cydatoApi: CydatoLimitLookup,
    private val linkOpener: LinkOpener,
) : CompositionViewModel<CydatoLoaderState, CydatoEvent>(dependencies) {

    /**
     * Only fetchCydato writes this state; content() reads it.
     */
    private val requestState = mutableStateOf<CydatoLoaderState.RequestState>(
        CydatoLoaderState.RequestState.Idle
    )

    init {
        scope.launch {
            eventsFlow.collect {
                when (it) {
                    is CydatoEvent.Load,
                    CydatoEvent.Retry -> fetchCydato()
                    is CydatoEvent.OpenCydatoLimit -> linkOpener.open(it.url, true)
                    CydatoEvent.Close -> {
                        // Cancelling ends this collector, so later events are ignored; onClose
                        // still runs because cancel itself neither suspends nor throws here.
                        scope.cancel()
                        onClose()
                    }
                }
            }
        }
    }

    private suspend fun fetchCydato() {
        requestState.value = CydatoLoaderState.RequestState.Loading

        // runCatching turns any thrown error, including the timeout after 10 seconds, into
        // Failure.
        runCatching {
            withTimeout(10.seconds) {
                cydatoApi.find("https://shop.example/")
            }
        }.onSuccess { result ->
            requestState.value = when(result.userStatus) {
                // Banned wins regardless of the limit fields.
                UserStatus.BANNED -> CydatoLoaderState.RequestState.Banned
                else -> {
                    // The cabinet is opened only for users with an available limit or an overdue payment
                    val hasOverdue = result.limitStatus == "HAS_OVERDUE"
                    // With no available limit but limitStatus "HAS_OVERDUE" and a cabinet URL
                    // present, the cabinet URL is used. A null cabinet URL always falls back to
                    // cydatoUrl.
                    val redirectUrl = if ((!result.hasAvailableLimit && !hasOverdue) || result.cydatoCabinetUrl == null) {
                        result.cydatoUrl
                    } else {
                        result.cydatoCabinetUrl
                    }

                    CydatoLoaderState.RequestState.Success(
                        url = redirectUrl
                    )
                }
            }
        }.onFailure {
            // Retry calls fetchCydato again, which resets the state to Loading first.
            requestState.value = CydatoLoaderState.RequestState.Failure(cause = it)
        }
    }

    @Composable
    override fun content(): CydatoLoaderState {
        // Rebuilt on each call from the current request state.
        return CydatoLoaderState(
            requestState = requestState.value
        )
    }
}
