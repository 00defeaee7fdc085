/*
 * Collects the config flow, logging each config; when the flow ends for any reason, including
 * error or cancellation, it starts a new session, and errors are logged, not rethrown.
 */
package app.splash

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import logging.Logger

class FetchApiConfigJob(private val viewModel: SplashScreenViewModel) {
    suspend fun run() =
        viewModel.configInteractor.flow()
            .onCompletion { viewModel.startNewSession() }
            .catch { t -> Logger.error(Exception("Failed to obtain api config", t)) }
            .collect { config -> Logger.info("Successfully obtained api config $config") }
}
