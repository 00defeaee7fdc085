package app.play.greeting

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import uz.uzum.app.R

/**
 * The greeting popup of the video feed (PlayGreetingPopup adds it once): a title, a message and a
 * button that closes it.
 */
class GreetingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.uzum_play_greeting_popup_title)
            .setMessage(R.string.uzum_play_greeting_popup_message)
            .setPositiveButton(R.string.uzum_play_greeting_popup_button) { _, _ -> dismiss() }
            .create()
}
