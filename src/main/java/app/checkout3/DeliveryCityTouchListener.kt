/*
 * Opens the city picker bottom sheet when the delivery city field is released, logging the click
 * and debouncing through the fragment's shared saveTimer; the picked city goes back via
 * CitySelectedLambda.
 */
package app.checkout3

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.cityselect.CitySelectFragment
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import model.city.City as City2

internal class DeliveryCityTouchListener(
    private val fragment: CheckoutFragment,
    private val citiesList: List<City2>
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val currentActivity = fragment.requireActivity()
        currentActivity.currentFocus?.clearFocus()
        // Only a release (action 1, MotionEvent's ACTION_UP) more than 200 ms after the last
        // opening passes; e.g. opened at 10,000 ms, a release at 10,150 is ignored but one at
        // 10,250 opens again.
        if (SystemClock.elapsedRealtime() - fragment.saveTimer > 200L &&
            event.actionMasked == 1
        ) {
            fragment.checkoutLogger.logger.logCheckoutClickEvent(
                EventTypes.BUTTON_CLICKED,
                CheckoutWidgetName.DELIVERY_CITY
            )
            fragment.saveTimer = SystemClock.elapsedRealtime()
            val selectedCity = fragment.viewModel.state.selectedCity
            CitySelectFragment().apply {
                cities = ArrayList(citiesList)
                selectedCityId = selectedCity?.id
                onCitySelected = CitySelectedLambda(fragment)
            }.show(fragment.childFragmentManager, "bottomSheet")
        }
        // Every event is consumed, so the view's own touch handling never runs, and focus is
        // cleared even for ignored events.
        return true
    }
}
