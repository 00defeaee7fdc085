/*
 * Signs out by calling the view model's collaborators in a fixed order, then emits a navigation
 * event to the not_signed fragment screen. Only locationTracker.perform() is guarded, so a failure
 * anywhere else stops the sequence.
 */
package app.viewmodels

import app.fragments.DefaultScreenFactory
import logging.Logger
import util3.ViewFinder
import app.navigation4.FragmentScreen
import com.telsatro.keanalytics.KEAnalytics
import com.caltetix.android.chat.ChatService

class SignOutJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.appMetricaStorage.refresh()
        ChatService.removeToken()
        KEAnalytics.refreshAccountId()
        viewModel.chatSettings.clearCart()
        viewModel.settingsRepository.clear2()
        try {
            // A failed session logout is tolerated: fetchUserInfo runs, the error is logged at
            // debug level, and the remaining steps still run.
            viewModel.locationTracker.perform()
        } catch (e: Exception) {
            viewModel.metricaStatusFetcher.fetchUserInfo()
            Logger.instance.d("Can't logout from session, session might be already finished", e)
        }
        viewModel.chatRepository.runSuspend()
        viewModel.events.tryEmit(
            NavigateToFragmentScreen(
                FragmentScreen(
                    "not_signed",
                    DefaultScreenFactory
                )
            )
        )
    }
}

/** Signs out in the background through [SignOutJob], which ends on the not-signed screen. */
fun MainViewModel.signOut() {
    ViewFinder.launch(this) { SignOutJob(this@signOut).run() }
}
