package productsheet

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import uz.uzum.app.R

/**
 * The question an adult-category product asks before it opens; [onConfirm] runs when it is
 * confirmed. [show] shows it at once, so its dialog is there for the caller's dismiss listener.
 */
class ProductSheetDialog : DialogFragment() {

    private var onConfirm: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager (the screen turned): onConfirm is not kept, so the
        // question closes rather than stay with an OK that opens nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.dialog_adult_title_list)
            .setMessage(R.string.dialog_adult_description_list)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager, onConfirm: () -> Unit): ProductSheetDialog =
            ProductSheetDialog().also {
                it.onConfirm = onConfirm
                it.showNow(fragmentManager, ProductSheetDialog::class.java.simpleName)
            }
    }
}
