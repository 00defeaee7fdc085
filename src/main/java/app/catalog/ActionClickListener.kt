package app.catalog

import android.view.View
import androidx.core.os.bundleOf
import app.sheet.DismissListener
import app.sheet.ShopDetailsBottomSheet
import com.caltetix.android.data_classes.ContactsDTO
import com.caltetix.android.data_classes.ShopResponsePayload
import androidx.fragment.app.Fragment

/**
 * The shop page's details button: opens [ShopDetailsBottomSheet] with the shop's title,
 * registration date, legal details (the shop info's non-empty fields, one a line), description and
 * [contacts]; the page hears the sheet's chat entry through [DismissListener].
 */
class ActionClickListener<F>(
    private val fragment: F,
    private val shop: ShopResponsePayload,
    private val contacts: List<ContactsDTO>
) : View.OnClickListener where F : Fragment, F : DismissListener {
    override fun onClick(view: View?) {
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
        sheet.callbacks = fragment
        sheet.show(fragment.childFragmentManager, ShopDetailsBottomSheet::class.java.simpleName)
    }
}
