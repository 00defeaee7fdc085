/*
 * On a finger-up that comes more than 200 ms after the last accepted one, clears the district
 * error, opens a district picker for the selected city and logs the click. The time of the last
 * accepted tap is kept in the fragment's saveTimer field.
 */
package app.checkout3

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.caltetix.android.databinding.ActivityCheckoutBinding
import ixvino.IxviNoFragment

class DeliveryDistrictTouchListener(
            private val fragment: CheckoutFragment,
            private val binding: ActivityCheckoutBinding,
        ) : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val f = fragment
                val b = binding
                if (SystemClock.elapsedRealtime() - f.saveTimer > 200 && event.actionMasked == MotionEvent.ACTION_UP
                ) {
                    b.districtDropdown.setError(null)
                    // Stored before the dialog opens, so a second tap within 200 ms falls through
                    // the check above.
                    f.saveTimer = SystemClock.elapsedRealtime()
                    // With no selected city no picker opens, but the click below is still logged.
                    f.viewModel.state.selectedCity?.let { city ->
                        val ixviNo =
                            IxviNoFragment().also {
                                it.arguments = Bundle().apply {
                                    putLong(IxviNoFragment::class.java.name + "cityId", city.id.toLong())
                                }
                                // The fragment receives the picker's results as its listener.
                                it.listener = f
                            }
                        ixviNo.show(f.childFragmentManager, "district")
                    }
                    f.checkoutLogger.logger.logCheckoutClickEvent(
                        EventTypes.BUTTON_CLICKED,
                        CheckoutWidgetName.DELIVERY_DISTRICT,
                    )
                }
                // Returns true for every event, so touches are consumed even when ignored.
                return true
            }
        }
