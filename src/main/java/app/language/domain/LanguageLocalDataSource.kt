package app.language.domain

import app.callbacks.IdTitleHolder
import app.language.Language2
import app.language.LanguageProvider
import java.util.Locale

/**
 * The app language from the stored language name (the device language when none is stored), as
 * LocaleInterceptor sends it; Uzbek when that is not one of the app's languages, as LocaleInteractor
 * falls back.
 */
class LanguageLocalDataSource(private val idTitleHolder: IdTitleHolder) : LanguageProvider {
    override fun invoke(): Language2 {
        val code = idTitleHolder.getName() ?: Locale.getDefault().language
        return Language2.values().firstOrNull { it.id == code.lowercase(Locale.ROOT) } ?: Language2.UZ
    }
}
