/*
 * Wraps the "dratanex" SharedPreferences in a SharedPrefsOnboardingCheck that backs the onboarding
 * popup check.
 */
package dratanex.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.OnboardingPopupCheck
import dratanex.SharedPrefsOnboardingCheck

internal object PreferencesFactory : (Scope, ParametersHolder) -> OnboardingPopupCheck {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): OnboardingPopupCheck {
        // DratanexNameProvider is passed as a parameters lambda, so the "dratanex" argument is
        // built only when this lookup runs.
        val sharedPrefs = koinScope.get<SharedPreferences>(
            qualifier = null,
            parameters = DratanexNameProvider
        )
        return SharedPrefsOnboardingCheck(sharedPrefs)
    }
}
