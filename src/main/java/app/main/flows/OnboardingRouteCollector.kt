/*
 * Starts the onboarding activity each time onboardingRoute emits, ignoring the value. Collection
 * suspends until the flow completes.
 */
package app.main.flows

import com.caltetix.android.MainActivity
import uz.uzum.feature.onboarding.presentation.OnboardingActivity

/** Onboarding hodisasida OnboardingActivity'ni ochadi. */
class OnboardingRouteCollector(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.viewModel.onboardingRoute.collect {
                OnboardingActivity.Launcher.start(activity)
            }
    }
}
