/*
 * Decides whether the greeting dialog may be shown, from a stored flag and an injected check.
 */
package zenlero

import android.content.SharedPreferences
import check.DialogShownCheck as GreetingDialogCheck

class GreetingDialogPolicy(
    private val dialogShownCheck: GreetingDialogCheck,
    val preferences: SharedPreferences,
) : app.streams.greeting.DialogPolicy {
    private val shown: Boolean
        get() = preferences.getBoolean("uzum_play_greeting_dialog", false)
    override fun shouldShow(): Boolean {
        // Short-circuits: once the flag is true the check is not called; with the flag unset, the
        // check's result decides.
        return !shown && dialogShownCheck()
    }
}
