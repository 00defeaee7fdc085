/*
 * Opens the change-language screen every time languageChange emits, and the emitted value itself
 * is ignored.
 */
package app.main.flows

import app.navigation4.FragmentScreen
import com.caltetix.android.MainActivity
import screens.ChangeLanguageFragmentCreator

/** Til o'zgarishi hodisasida change-language ekranini ochadi. */
class LanguageChangeCollector(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.viewModel.languageChange.collect {
            activity.router.forward(FragmentScreen("changeLanguage", ChangeLanguageFragmentCreator), true)
        }
    }
}
