package app.language.domain

import app.functional.BoolSupplier
import auth.session.SessionStorage
import experiments.ExperimentFlagBase
import localesettings.LocaleStorage

/**
 * Whether the chosen language is also kept by the back end ([localesettings.LocaleSyncEnabled], what
 * LocaleInteractor asks before it reads or saves `user/locale`): the locale is a signed-in user's
 * setting, so only with a session, while the remote switch is on, and once a language was chosen in
 * the app (stored), so the device language alone never overwrites the user's.
 */
class LanguageUseCase(
    private val sessionStorage: SessionStorage,
    private val experimentFlags: ExperimentFlagBase,
    private val localeStorage: LocaleStorage,
) : BoolSupplier {
    override fun invoke(): Boolean =
        sessionStorage.getAccessToken() != null &&
            experimentFlags.isEnabled(LOCALE_SYNC_KEY) &&
            localeStorage.getName() != null

    private companion object {
        /** The remote switch (the key is a placeholder: the tree does not name it). */
        const val LOCALE_SYNC_KEY = "user_locale_sync"
    }
}
