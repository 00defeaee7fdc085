/*
 * Builds a menu bottom sheet from a list of strings passed in arguments. onCreate copies the
 * "items" and "item_type" arguments into fields. onCreateView then inflates one row per item into
 * parent_layout and wires each row to an OrderClickListener.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.cards.OrderClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.uzum.app.R

class CheckoutMenuSheet : BottomSheetDialogFragment() {

    var itemType: String = ""
    private val items = arrayListOf<String>()
    var listener: MenuActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menuItems = arguments?.getStringArrayList("items")
        // A missing argument, or a null stored value, leaves itemType as an empty string.
        itemType = arguments?.getString("item_type", "") ?: ""
        // When "items" is absent, the list stays empty and the sheet shows no rows.
        menuItems?.forEach {
            items.add(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.bottom_sheet_checkout_menu, container, false)
        val i = layoutInflater
        val menuContainer = v.findViewById<LinearLayout>(R.id.parent_layout)

        // The position passed to each listener is the item's index in the arguments list. For
        // example, the second string gets position 1.
        items.forEachIndexed { position, item ->
            val view = i.inflate(R.layout.bottom_sheet_menu_item, null)
            view.findViewById<TextView>(R.id.item_name).text = item
            view.findViewById<LinearLayout>(R.id.item_button).setOnClickListener(
                OrderClickListener(this, position, item, 2)
            )
            // Rows are dropped without notice if the layout has no parent_layout view.
            menuContainer?.addView(view)
        }

        return v
    }
}
