package app.ui.listeners

import android.os.Bundle
import android.view.View
import app.sheet.CabinetChangeAvatarDialog
import app.sheet.CartMenuSheet
import app.util2.CoreUtils

/**
 * One click listener for several screens; [action] says which: 5 saves the avatar picked in the
 * avatar sheet, 6 asks the cart item menu's owner to remove the item.
 */
class ImageClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            5 -> {
                (target as CabinetChangeAvatarDialog).apply {
                    // The button is enabled only while an avatar is picked.
                    viewModel.selection.value?.let { viewModel.repository.setPageSize(it.id) }
                    dismiss()
                }
            }
            6 -> {
                (target as CartMenuSheet).apply {
                    val bundle = Bundle()
                    bundle.putString("ACTION", "REMOVE")
                    CoreUtils.setFragmentResult(bundle, this, "MenuBottomSheetDialog")
                    dismiss()
                }
            }
        }
    }
}
