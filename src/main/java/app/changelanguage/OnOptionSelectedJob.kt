/*
 * Shows the picked language in the view model's flow first, then applies it; exceptions from
 * applying are not caught here.
 */
package app.changelanguage

import ru.mivevik.feature.change.language.data.model.AppLanguage

class OnOptionSelectedJob(private val viewModel: ChangeLanguageViewModel, private val language: AppLanguage) {
    suspend operator fun invoke() {
        viewModel.languageChannel.emit(language)
        viewModel.languageRepository.applyLanguage(language)
    }
}
