/*
 * Fills an analytics event builder with a button-click record for a language option, tagged with
 * that language's locale. It implements the builder-lambda function type, so an instance can be
 * passed wherever such a setup block is expected.
 */
package app.changelanguage

import analytics5.AnalyticsEvent
import ru.mivevik.feature.change.language.data.model.AppLanguage

class LanguageSelectEvent(private val language: AppLanguage) : (AnalyticsEvent.Builder) -> Unit {
    override operator fun invoke(event: AnalyticsEvent.Builder) {
        event.setName("BUTTON_CLICKED")
        event.putString("widget_space_name", "ONBOARDING")
        event.putString("widget_name", "LANGUAGE_SELECT")
        event.putString("widget_type", "BUTTON")
        event.putString("language", language.locale)
    }
}
