package app.checkout3

import android.view.View
import dialog.DialogBuilder
import hq.v_2
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import uz.uzum.app.R

class DeliveryOptionsHandler(
    private val fragment: CheckoutFragment,
) : (List<CourierDeliveryItem>?) -> Unit {
    override fun invoke(
        deliveryOptions: List<CourierDeliveryItem>?,
    ) {
        // Null or empty options show an error dialog and leave both spinners untouched.
        if (deliveryOptions.isNullOrEmpty()) {
            val dialogBuilder = DialogBuilder(fragment.requireContext())
            val params = dialogBuilder.params
            params.f = fragment.getString(R.string.error_delivery_options)
            params.m = true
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

            // Items with a null v_2.m1 result still get an entry, with empty price text.
            val minPrice = v_2.m1(item.deliveryOptions)
                ?.price

            val priceText = minPrice?.let(fragment::formatDeliveryPrice).orEmpty()

            // Each entry reads "<date> - <price>", or "<date> - " without a price; one entry per
            // item, in list order.
            spinnerDates.add(
                "${fragment.settingsStore.formatDate(date)} - $priceText"
            )
        }

        binding.deliveryDateTime.visibility = View.VISIBLE
        binding.deliveryDateSpinner.setOnTouchListener(
            DeliveryDateTouchListener(
                spinnerDates = spinnerDates,
                binding = binding,
                fragment = fragment,
            )
        )

        binding.deliveryTimeSpinner.setOnTouchListener(
            DeliveryTimeTouchListener(
                deliveryOptions = deliveryOptions,
                fragment = fragment,
            )
        )
    }
}
