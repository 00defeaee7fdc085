/*
 * Shows a shop's details in a bottom sheet that opens fully expanded. Title, info text and
 * registration date come from the fragment arguments in onCreate, while contacts and description
 * are set directly on the fragment, so all must be in place before onCreateView builds the view.
 * onCreateView fills the static text, wires the expandable info area and inflates one row per
 * contact into the contacts container, making online chat rows tappable. The registration date is
 * shown through the injected date formatter.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cards.ItemClickDispatcher
import app.ui.listeners.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caltetix.android.data_classes.ContactsDTO
import datetime.DateLabelFormatter
import net.cachapa.expandablelayout.ExpandableLayout
import org.koin.android.ext.android.inject
import uz.uzum.app.R

class ShopDetailsBottomSheet : BottomSheetDialogFragment() {

    private var registrationDate: Long? = null
    private var shopTitle: String? = null
    private var shopInfo: String? = null
    internal var contacts: List<ContactsDTO>? = null
    internal var description: String? = null

    var callbacks: DismissListener? = null

    private lateinit var contactsContainer: ViewGroup
    private val formatter: DateLabelFormatter by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded as soon as it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet: FrameLayout? =
                (dialogInterface as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            // The non-null assertion requires the dialog's standard bottom sheet container to be
            // present when the show listener fires.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so this is null only when there are no
        // arguments at all.
        registrationDate = arguments?.getLong("registration_date")
        shopTitle = arguments?.getString("shop_title")
        shopInfo = arguments?.getString("shop_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.bottom_sheet_shop_details, container, false)
        val entityInfo: ExpandableLayout = v.findViewById(R.id.entity_info)
        val chevronDown: ImageView = v.findViewById(R.id.chevron_down)
        val expandableArea: ConstraintLayout = v.findViewById(R.id.expand)
        v.findViewById<TextView>(R.id.shop_info).text = shopInfo
        expandableArea.setOnClickListener(
            ItemClickDispatcher(
                chevronDown,
                6,
                entityInfo
            )
        )

        val shopTitleView: TextView = v.findViewById(R.id.dialog_shop_title)
        val sellerSinceView: TextView = v.findViewById(R.id.seller_since)
        val descriptionView: TextView = v.findViewById(R.id.description)
        val contactsHelpView: TextView = v.findViewById(R.id.contacts_help)
        contactsContainer = v.findViewById(R.id.contacts_container)

        shopTitleView.text = shopTitle
        // Formats the stored value with the injected formatter and inserts it into the
        // seller_in_uzum_from string; otherwise the view keeps its layout text.
        if (registrationDate != null) {
            sellerSinceView.text =
                getString(R.string.seller_in_uzum_from, formatter.formatDate(registrationDate!!))
        }


        // Without a description the view keeps its layout text.
        if (description != null) {
            descriptionView.text = description
        }

        // A non-null but empty list still reveals the help text and the container, with no rows in
        // it.
        if (contacts != null) {
            contactsHelpView.visibility = View.VISIBLE
            contactsContainer.visibility = View.VISIBLE
            contacts!!.forEach { item ->
                val contactItem = layoutInflater.inflate(R.layout.contact_item, null)

                val contactTitle: TextView = contactItem.findViewById(R.id.contact_title)
                val contactValue: TextView = contactItem.findViewById(R.id.contact_value)
                val contactImage: ImageView = contactItem.findViewById(R.id.contact_image)
                val contactContainer: ViewGroup = contactItem.findViewById(R.id.parent_layout)

                contactTitle.text = item.type
                contactValue.text = item.value

                // The type is matched against the localized online_chat string, so the match
                // depends on the current locale's text. Other types keep the default image and get
                // no click listener.
                if (item.type == getString(R.string.online_chat)) {
                    contactImage.setImageResource(R.drawable.ic_contacts_chat)
                    contactContainer.setOnClickListener(
                        ActionClickListener(
                            9,
                            this
                        )
                    )
                }

                // Rows are appended in list order.
                contactsContainer.addView(contactItem)
            }
        }
        return v
    }
}
