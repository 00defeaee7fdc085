/*
 * Collects the view model's selected language, passed through t0_2, and starts the onboarding
 * activity on every emitted value, whatever language it is.
 */
package app.onboarding

import app.changelanguage.ChangeLanguageViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.t0_2
import ru.mivevik.feature.change.language.data.model.AppLanguage
import uz.uzum.feature.onboarding.presentation.OnboardingActivity

class ObserveEventsCoroutine(
    private val viewModel: ChangeLanguageViewModel,
    private val fragment: ChangeLanguageFragment,
) {
    class LanguageCollector(private val fragment: ChangeLanguageFragment) :
        FlowCollector<AppLanguage> {
        override suspend fun emit(value: AppLanguage) {
            OnboardingActivity.Launcher.start(fragment.requireContext())
        }
    }

    suspend fun run() {
        val collector = LanguageCollector(fragment)
        // Suspends until the flow completes or the calling scope is cancelled.
        t0_2(viewModel.selectedLanguage).collect(collector)
    }
}
