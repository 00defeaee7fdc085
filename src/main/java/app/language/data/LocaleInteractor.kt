/*
 * Chooses which AppLanguage the app uses and records a new choice. A choice is always stored
 * locally, and is also sent to the repository only while LocaleSyncEnabled returns true. When
 * reading, a non-empty remote locale wins over the stored name, and the stored name wins over the
 * device language.
 */
package app.language.data

import languagedomain.LanguageRepository
import localesettings.LocaleStorage
import localesettings.LocaleSyncEnabled
import lt.r_2
import ru.mivevik.feature.change.language.data.model.AppLanguage
import java.util.Locale

class LocaleInteractor(
    val remoteDataSource: LanguageRepository,
    val localeStorage: LocaleStorage,
    val localeSyncEnabled: LocaleSyncEnabled
) {
    suspend fun applyLanguage(language: AppLanguage) {
        this.localeStorage.setName(language.locale)
        if (this.localeSyncEnabled.invoke()) {
            this.remoteDataSource.saveLocale(language.locale)
        }
    }

    suspend fun getChosenLanguage(): AppLanguage {
        val savedLanguage = this.remoteDataSource.getAvailableLanguages()
        var language: String = this.localeStorage.getName() ?: Locale.getDefault().getLanguage().toString()
        if (this.localeSyncEnabled.invoke()) {
            try {
                val remote = this.remoteDataSource.getChosenLanguage()
                // An empty remote string keeps the local value instead of replacing it.
                language = if (remote.length == 0) language else remote
            } catch (e: Exception) {
                // Keeps the stored or device language when the remote one can't be read
            }
        }
        var found: AppLanguage? = null
        val it = savedLanguage.iterator()
        while (it.hasNext()) {
            val next = it.next()
            // The candidate is lowercased with Locale.ROOT, so the comparison does not depend on
            // the device's own locale rules.
            if (r_2.h0(next.locale, language.lowercase(Locale.ROOT))) {
                found = next
                break
            }
        }
        // Uzbek is returned when no available language matches.
        return found ?: AppLanguage.Uzbek
    }
}
