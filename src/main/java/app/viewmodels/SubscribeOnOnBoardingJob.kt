/*
 * Collects t0_2(viewModel.deviceInfo()) and, when onboarding_completed is unset and the
 * pushTokenStore check passes, marks onboarding done and signals one of two channels.
 */
package app.viewmodels

import androidx.core.content.edit
import app.onboarding.OnboardingQualifier
import kotlinx.coroutines.flow.t0_2

class SubscribeOnOnBoardingJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        // Each emission only triggers the check; the completion state is read from preferences
        t0_2(viewModel.deviceInfo()).collect { _ ->
            if (!viewModel.networkMonitor.preferences.getBoolean("onboarding_completed", false) &&
                viewModel.pushTokenStore.check(OnboardingQualifier())
            ) {
                // The flag is saved before sending, so later emissions fail the flag test and no
                // second signal is sent.
                viewModel.networkMonitor.preferences.edit { putBoolean("onboarding_completed", true) }
                if (viewModel.locationSource()) viewModel.languageChangeChannel.trySend(Unit)
                else viewModel.onboardingRouteChannel.trySend(Unit)
            }
        }
    }
}
