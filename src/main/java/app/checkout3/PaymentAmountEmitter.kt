/*
 * Shows the selected district's name in the dropdown and stores its id on the fragment as an Int
 * city id.
 */
package app.checkout3

import app.model.District
import kotlinx.coroutines.flow.FlowCollector

class PaymentAmountEmitter(
    private val fragment: CheckoutFragment
) : FlowCollector<District> {

    override suspend fun emit(value: District) {
        fragment.binding.districtDropdown.setText(value.name)
        fragment.selectedCityId = value.id.toInt()
    }
}
