/*
 * Implements LanguageRepository by passing locale reads and writes straight to LanguageApi. The
 * list of selectable languages is built locally from AppLanguage's sealed subclasses.
 */
package app.language.data

import languagedomain.LanguageRepository
import languageremote.LanguageApi
import ru.mivevik.feature.change.language.data.model.AppLanguage

class LanguageDataSource(
    val delegate: LanguageApi
) : LanguageRepository {
    override suspend fun saveLocale(locale: String) {
        delegate.updateLocale(locale)
    }

    override suspend fun getChosenLanguage(): String {
        return delegate.getLocale()
    }

    override fun getAvailableLanguages(): java.util.ArrayList<AppLanguage> {
        val subclasses = AppLanguage::class.sealedSubclasses
        // Each sealed subclass must be an object, because a subclass with no objectInstance makes
        // the cast fail.
        return subclasses.mapTo(java.util.ArrayList(subclasses.size)) { it.objectInstance as AppLanguage }
    }
}
