/*
 * Requests session tokens through the view model's action; an Exception from it is logged, not
 * rethrown, so the caller goes on to signal navigation.
 */
package app.splash

import logging.Logger

class StartSessionJob(private val viewModel: SplashScreenViewModel) {
    suspend fun run() {
        Logger.apply {
            // The word "anonymous" appears only when the callback returns false.
            info("Getting ${if (!viewModel.anonymityProvider.invoke()) "anonymous" else ""} access and refresh tokens")
        }
        try {
            viewModel.sessionInteractor.runSuspend()
        } catch (ex: Exception) {
            Logger.error(Exception(ex))
        }
    }
}
