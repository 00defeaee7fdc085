package app.dialog

import adult.AdultCategoryPromptDialog
import androidx.fragment.app.FragmentManager

object Dialogs {

    object AdultDialogs {

        private const val TAG = "adultCategoryPromptDialog"

        /**
         * Asks for the adult-content confirmation; [onDone] runs only when the user confirms.
         */
        fun show(childFragmentManager: FragmentManager, onDone: () -> Unit) {
            val dialog = AdultCategoryPromptDialog()
            dialog.resultListener = AdultCategoryPromptDialog.ResultListener { confirmed ->
                if (confirmed) onDone()
            }
            dialog.show(childFragmentManager, TAG)
        }
    }
}
