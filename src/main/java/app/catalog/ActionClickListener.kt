package app.catalog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.orders.OrdersAdapter
import app.sheet.DismissListener
import app.sheet.ShopDetailsBottomSheet
import com.caltetix.android.data_classes.ContactsDTO
import com.caltetix.android.data_classes.ShopResponsePayload
import ru.mivevik.feature.order.data.model.OrdersResponse

/**
 * The clicks its two callers hand it: the shop page's details button, and a button of an order row.
 */
class ActionClickListener private constructor(private val click: (View?) -> Unit) : View.OnClickListener {

    /**
     * The shop page's details button: opens [ShopDetailsBottomSheet] with the shop's title,
     * registration date, legal details (the shop info's non-empty fields, one a line), description and
     * [contacts]; the page hears the sheet's chat entry through [DismissListener].
     */
    constructor(fragment: Fragment, shop: ShopResponsePayload, contacts: List<ContactsDTO>) : this({
        val info = listOfNotNull(shop.info.accountName, shop.info.ogrnip, shop.info.innIndividual)
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        val sheet = ShopDetailsBottomSheet()
        sheet.arguments = bundleOf(
            "registration_date" to shop.registrationDate,
            "shop_title" to shop.title,
            "shop_info" to info
        )
        sheet.contacts = contacts
        sheet.description = shop.description
        sheet.callbacks = fragment as DismissListener
        sheet.show(fragment.childFragmentManager, ShopDetailsBottomSheet::class.java.simpleName)
    })

    /**
     * A button of an order row of [adapter]; [action] says which: 1 shows the order's items (the row is
     * rebound expanded).
     */
    constructor(action: Int, adapter: OrdersAdapter, holder: OrdersAdapter.OrderViewHolder, response: OrdersResponse) : this({
        when (action) {
            1 -> {
                adapter.expandedOrders[response.id] = true
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    })

    override fun onClick(view: View?) = click(view)
}
