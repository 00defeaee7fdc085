/*
 * Switches the view model to another delivery date and that date's time options.
 */
package addressdetails

import app.shimmer2.UiText
import kotlinx.collections.immutable.toImmutableList
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem

class SelectedDateUpdater(
    private val viewModel: AddressDetailViewModel
) : Function1<Pair<CourierDeliveryItem, UiText>, Unit> {

    override fun invoke(value: Pair<CourierDeliveryItem, UiText>) {
        // A new date brings its own time options; the first one becomes selected.
        val deliveryTimes = AddressDetailViewModel.buildTimeOptions(value.first)
        // All three fields change in one copy; first() throws for a date without options, which
        // init keeps out of deliveryDates.
        viewModel.uiState = viewModel.uiState.copy(
            selectedDate = value,
            deliveryTimes = deliveryTimes.toImmutableList(),
            selectedTime = deliveryTimes.first(),
        )
    }
}
