/*
 * Handles touches on the delivery time spinner. Once a delivery date is selected, any touch clears
 * the spinner's error. A finger lift then opens a bottom sheet listing the time ranges of that
 * date's delivery options, with the fragment as the sheet's listener, and logs a delivery
 * date-time click.
 */
package app.checkout3

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.sheet.CheckoutMenuSheet
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem

internal class DeliveryTimeTouchListener(
    private val fragment: CheckoutFragment,
    private val deliveryItems: List<CourierDeliveryItem>
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        with(fragment) {
            // -1 means no date has been chosen, so touches are consumed without opening the sheet.
            if (viewModel.state.selectedDateIndex != -1) {
                binding.deliveryTimeMaterialSpinner.setError(null)
                if (event?.actionMasked == MotionEvent.ACTION_UP) {
                    val bundle = Bundle()
                    bundle.putString("item_type", "time")
                    // The selected index picks an item from the list given at construction; an
                    // index past its end throws IndexOutOfBoundsException.
                    val deliveryOptions = this@DeliveryTimeTouchListener.deliveryItems[viewModel.state.selectedDateIndex].deliveryOptions
                    bundle.putStringArrayList(
                        "items",
                        ArrayList<String>(deliveryOptions.size).apply {
                            deliveryOptions.forEach {
                                add(it.timeRange)
                            }
                        }
                    )
                    val addressMenuSheet = CheckoutMenuSheet()
                    addressMenuSheet.arguments = bundle
                    addressMenuSheet.listener = this
                    addressMenuSheet.show(parentFragmentManager, "bottomSheet")
                    checkoutLogger.logger.logCheckoutClickEvent(
                        EventTypes.BUTTON_CLICKED,
                        CheckoutWidgetName.DELIVERY_DATETIME
                    )
                }
            }
            // Returning true consumes every event, including those that arrive while no date is
            // selected.
            return true
        }
    }
}
