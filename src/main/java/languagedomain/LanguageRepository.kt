package languagedomain

import ru.mivevik.feature.change.language.data.model.AppLanguage

/** The app languages and the one the back end keeps for the user. */
interface LanguageRepository {
    suspend fun saveLocale(locale: String)

    suspend fun getChosenLanguage(): String

    fun getAvailableLanguages(): java.util.ArrayList<AppLanguage>
}
