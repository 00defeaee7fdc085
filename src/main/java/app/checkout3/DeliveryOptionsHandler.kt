/*
 * Fills the delivery date and time pickers from courier delivery items, or shows an error dialog
 * when there are none. Each item becomes one date label, and both touch listeners are wired only
 * after the labels are built.
 */
package app.checkout3

import android.view.View
import zf.b_2
import hq.v_2
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import uz.uzum.app.R

class DeliveryOptionsHandler(
    private val fragment: CheckoutFragment,
) : (List<CourierDeliveryItem>?) -> Unit {
    override fun invoke(
        deliveryOptions: List<CourierDeliveryItem>?,
    ) {
        // A null list and an empty list are handled the same way. The user gets a cancelable
        // dialog, and the pickers are neither made visible nor wired.
        if (deliveryOptions.isNullOrEmpty()) {
            val dialogBuilder = b_2(fragment.requireContext())
            dialogBuilder.setMessage(fragment.getString(R.string.error_delivery_options))
            dialogBuilder.setCancelable(true)
            dialogBuilder.setPositiveButton(
                "OK",
                DialogClickListener(0)
            )
            dialogBuilder.create().show()
            return
        }

        val spinnerDates = ArrayList<String>()
        val binding = fragment.binding
        for (item in deliveryOptions) {

            val date = item.date

            // The price is null when v_2.m1 returns null for this item's options.
            val minPrice = v_2.m1(item.deliveryOptions)
                ?.price

            // With no price the suffix is empty, so the label reads "<formatted date> - " with
            // nothing after the dash.
            val priceText = minPrice?.let(fragment::formatDeliveryPrice).orEmpty()

            // Labels keep the order of deliveryOptions, so label i describes the same item i that
            // the time listener receives.
            spinnerDates.add(
                "${fragment.dateFormatter.formatDate(date)} - $priceText"
            )
        }

        binding.deliveryDateTime.visibility = View.VISIBLE
        binding.deliveryDateMaterialSpinner.setOnTouchListener(
            DeliveryDateTouchListener(
                dateList = spinnerDates,
                binding = binding,
                fragment = fragment,
            )
        )

        binding.deliveryTimeMaterialSpinner.setOnTouchListener(
            DeliveryTimeTouchListener(
                deliveryItems = deliveryOptions,
                fragment = fragment,
            )
        )
    }
}
