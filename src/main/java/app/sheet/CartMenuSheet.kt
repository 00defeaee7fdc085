/*
 * Inflates a cart item menu with two rows, move to favorites and delete. Each row gets a click
 * listener built from a numeric code and this sheet, so the listener can act on the sheet.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.listeners.ImageClickListener
import app.ui.listeners.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.uzum.app.R

class CartMenuSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to container, because the dialog fragment adds
        // the returned root itself.
        val root = inflater.inflate(R.layout.bottom_sheet_cart_menu, container, false)

        val goToFavorite = root.findViewById<LinearLayout>(R.id.move_to_favorites)
        val remove = root.findViewById<LinearLayout>(R.id.delete)

        goToFavorite.setOnClickListener(MultiActionClickListener(8, this))
        remove.setOnClickListener(ImageClickListener(6, this))

        return root
    }

}
