package prefs

import app.experiment.base.DependencyContainer
import check.DialogShownCheck
import ui.titled.Named

/** The greeting dialog may be offered while its remote flag is on. */
class PreferencesStore(private val preferenceContainer: DependencyContainer) : DialogShownCheck {
    override fun invoke(): Boolean = preferenceContainer.isEnabled(PlayGreetingFeature)
}

/** The remote flag of the streams greeting popup (the key is a placeholder: the tree does not name it). */
object PlayGreetingFeature : Named {
    override val name: String
        get() = "uzum_play_greeting_popup"
}
