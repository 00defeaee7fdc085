/*
 * Opens a bottom-sheet picker of delivery dates when the date spinner is touched and logs the
 * click for analytics. The sheet reports the chosen date back to the checkout fragment, which is
 * its listener.
 */
package app.checkout3

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.caltetix.android.databinding.ActivityCheckoutBinding
import app.sheet.CheckoutMenuSheet

class DeliveryDateTouchListener(
    private val binding: ActivityCheckoutBinding,
    private val fragment: CheckoutFragment,
    private val dateList: ArrayList<String>
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Any touch clears a shown error, including the down event that comes before the sheet
        // opens.
        binding.deliveryDateMaterialSpinner.setError(null)
        // Only the finger-up event opens the sheet, so a single tap shows it once and not again on
        // down or move.
        if (event?.actionMasked == MotionEvent.ACTION_UP) {

            val accountSheet = CheckoutMenuSheet()
            accountSheet.arguments = Bundle().apply {
                putString("item_type", "date")
                putStringArrayList("items", dateList)
            }
            accountSheet.listener = fragment
            accountSheet.show(
                fragment.requireFragmentManager(),
                "DropdownMenuBottomSheetDialog"
            )
            fragment.checkoutAnalytics.logger.logCheckoutClickEvent(
                EventTypes.BUTTON_CLICKED,
                CheckoutWidgetName.DELIVERY_DATETIME
            )
        }
        // Every event is consumed, so the spinner's own touch handling never runs.
        return true
    }
}
