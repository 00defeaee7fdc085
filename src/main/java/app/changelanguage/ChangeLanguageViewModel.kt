/*
 * Holds the state of a language-selection screen: a replaying flow of the language currently
 * shown, and the language the user has confirmed. The job classes in this package read and write
 * these public fields and the repository directly. On creation it loads the stored choice into the
 * flow and sends one page-view analytics event.
 */
package app.changelanguage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.data.LocaleInteractor
import events.EventTarget
import events.sendWithSetup
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.mivevik.feature.change.language.data.model.AppLanguage

class ChangeLanguageViewModel(
    val languageRepository: LocaleInteractor,
    val eventDispatcher: EventTarget
) : ViewModel() {

    /**
     * Stays null until OnContinueClickJob assigns the confirmed language.
     */
    val selectedLanguage = MutableStateFlow<AppLanguage?>(null)

    val languageChannel: MutableSharedFlow<AppLanguage> = MutableSharedFlow(replay = 1)
    val languageFlow: SharedFlow<AppLanguage> = languageChannel

    init {
        // languageChannel replays its latest value, so this value also reaches collectors that
        // subscribe after emit runs.
        viewModelScope.launch {
            languageChannel.emit(languageRepository.getChosenLanguage())
        }

        eventDispatcher.sendWithSetup {
            setName("PAGE_VIEW")
            putString("widget_space_name", "ONBOARDING")
            putInt(1, "page_id")
        }
    }
}
