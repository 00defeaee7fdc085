package uz.uzum.feature.onboarding.presentation

import androidx.activity.OnBackPressedCallback

/** Back on the onboarding closes it. */
internal class BackPressCallback(private val activity: OnboardingActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
