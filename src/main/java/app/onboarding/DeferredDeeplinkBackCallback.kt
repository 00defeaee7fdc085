/*
 * On back press, sets the ready_to_process_deferred_deeplink preference to true and then starts
 * the onboarding activity, so the flag is set before onboarding opens.
 */
package app.onboarding

import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import uz.uzum.feature.onboarding.presentation.OnboardingActivity

internal class DeferredDeeplinkBackCallback(private val fragment: ChangeLanguageFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.getPreferences().edit {
            putBoolean("ready_to_process_deferred_deeplink", true)
        }
        OnboardingActivity.Launcher.start(fragment.requireContext())
    }
}
