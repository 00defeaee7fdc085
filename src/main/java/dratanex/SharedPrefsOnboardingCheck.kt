/*
 * Returns true until the "dratanex.onboarding.popup.shown" key exists, whatever value it holds.
 */
package dratanex

import android.content.SharedPreferences

internal class SharedPrefsOnboardingCheck(private val prefs: SharedPreferences) : OnboardingPopupCheck {
    override fun invoke(): Boolean = !prefs.contains("dratanex.onboarding.popup.shown")
}
