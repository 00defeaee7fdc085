/*
 * Replaces the view model's uiState with a copy whose selectedTime is the given option and text
 * pair. Every other field of the state stays unchanged.
 */
package addressdetails

import app.shimmer2.UiText
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption

class UpdateSelectedTimeReference(private val viewModel: AddressDetailViewModel) :
    (Pair<CourierDeliveryOption, UiText>) -> Unit {

    override fun invoke(selectedTime: Pair<CourierDeliveryOption, UiText>) {
        viewModel.uiState = viewModel.uiState.copy(selectedTime = selectedTime)
    }
}
