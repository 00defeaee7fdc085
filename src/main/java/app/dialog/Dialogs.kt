package app.dialog

import adult.AdultCategoryPromptDialog
import androidx.core.os.bundleOf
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

        /**
         * Asks for the adult-content confirmation with the given title and description (as the
         * dialog's arguments); [positiveCallback] runs when the user confirms, [negativeCallback]
         * when they decline.
         */
        fun showWithDescription(
            childFragmentManager: FragmentManager,
            titleRes: Int,
            descriptionRes: Int,
            positiveCallback: () -> Unit,
            negativeCallback: () -> Unit,
        ) {
            val dialog = AdultCategoryPromptDialog()
            dialog.arguments = bundleOf("titleRes" to titleRes, "descriptionRes" to descriptionRes)
            dialog.resultListener = AdultCategoryPromptDialog.ResultListener { confirmed ->
                if (confirmed) positiveCallback() else negativeCallback()
            }
            dialog.show(childFragmentManager, TAG)
        }
    }
}
