/*
 * Shows the greeting dialog fragment and records in preferences that it was shown.
 */
package zenlero

import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import app.play.greeting.GreetingDialogFragment
import app.play.popup.GreetingPopup

class PlayGreetingPopup(
    private val greetingDialogPolicy: GreetingDialogPolicy
) : GreetingPopup {

    override fun show(fragmentManager: FragmentManager) {
        val popup = GreetingDialogFragment()
        val transaction = fragmentManager.beginTransaction()
            .add(popup, PLAY_POPUP_TAG)
        // commit schedules the add; it does not run the transaction at once.
        transaction.commit()

        // Remember that the greeting was shown so it is not offered again.
        greetingDialogPolicy.preferences.edit {
            // The key must match the one GreetingDialogPolicy reads, so that shouldShow returns
            // false from then on.
            putBoolean("uzum_play_greeting_dialog", true)
        }
    }

    private companion object {
        private const val PLAY_POPUP_TAG = "uzum_play_popup"
    }
}
