/*
 * Handles a tap on one pickup-point row. It selects that point in the fragment, logs the click,
 * then unchecks and recolors every other row. The point is read from deliveryPoints at index. The
 * rows to reset come from points, where the tapped row is found by shifting index past the
 * deliveryForms rows.
 */
package app.checkout3

import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import delivery.method.DeliveryType
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint
import uz.uzum.app.R

class DeliveryPointClickListener(
    private val fragment: CheckoutFragment,
    private val radioButton: RadioButton,
    private val dpName: TextView,
    private val deliveryPoints: ArrayList<DeliveryPoint>?,
    private val index: Int,
    private val dpInfo: TextView,
    private val points: ArrayList<View>,
    private val deliveryForms: ArrayList<*>?,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Throws if deliveryPoints is null or index is out of range, so the list must be filled
        // before any row can be tapped.
        val point = deliveryPoints!![index]
        // The text currently shown in dpInfo is passed as currencySetting.
        fragment.selectPickupPoint(
            radioButton = radioButton,
            latinNameTextView = dpName,
            pointId = point.id,
            pointAddress = point.address,
            type = DeliveryType.DELIVERY_POINT,
            currencySetting = dpInfo.text.toString()
        )
        fragment.checkoutLogger.logger.logCheckoutClickEvent(
            eventType = EventTypes.BUTTON_CLICKED,
            widgetName = (CheckoutWidgetName.DP_SELECTION)
        )
        // Do not display focus on other radio buttons.
        for (i in points.indices) {
            // The tapped row sits at index plus the deliveryForms count, which is zero when that
            // list is null. For example, with 2 forms and index 1, row 3 is skipped and every
            // other row is reset.
            if (i != index + (deliveryForms?.size ?: 0)) {
                val optionLayout = points[i]
                val optionItemRadioButton =
                    optionLayout.findViewById<RadioButton>(R.id.delivery_point_radio_button)
                val optionLatinName =
                    optionLayout.findViewById<TextView>(R.id.delivery_point_name)

                // Only the other rows are reset here, so this listener does not set the checked
                // state or text color of the tapped row.
                optionItemRadioButton.isChecked = false
                optionLatinName.setTextColor(Color.parseColor("#212121"))
            }
        }
    }
}
