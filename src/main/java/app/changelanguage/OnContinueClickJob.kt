/*
 * Confirms a language. It asks the repository to apply the language, then records it as the
 * selected language and sends a continue-button analytics event.
 */
package app.changelanguage

import logging.Logger
import events.sendWithSetup
import ru.mivevik.feature.change.language.data.model.AppLanguage

class OnContinueClickJob(
    private val viewModel: ChangeLanguageViewModel,
    private val language: AppLanguage
) {
    suspend operator fun invoke() {
        try {
            viewModel.languageRepository.applyLanguage(language)
        } catch (e: Exception) {
            Logger.e(Exception("Failed to change change locale ${language.locale}", e))

        }
        // A failure to apply is only logged, so the selection and the event below still happen.
        viewModel.selectedLanguage.value = language
        viewModel.eventDispatcher.sendWithSetup {
            setName("BUTTON_CLICKED")
            putString("widget_space_name", "ONBOARDING")
            putString("widget_name", "CONTINUE_BUTTON")
            putString("widget_type", "BUTTON")
            putInt(1, "page_id")
        }
    }
}
