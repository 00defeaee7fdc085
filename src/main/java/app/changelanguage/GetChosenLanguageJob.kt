/*
 * Reads the stored language choice straight from the view model's repository, without touching its
 * flows.
 */
package app.changelanguage

import ru.mivevik.feature.change.language.data.model.AppLanguage

class GetChosenLanguageJob(private val viewModel: ChangeLanguageViewModel) {

    suspend operator fun invoke(): AppLanguage {
        return viewModel.languageRepository.getChosenLanguage()
    }
}
