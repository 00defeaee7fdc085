/*
 * Builds and owns the address-detail screen state from the address and the courier delivery items.
 * The init block turns items into labelled dates, picks the first date and its first time option,
 * and stores the result in a Compose MutableState. The updater classes in this package then
 * replace that state through uiState, so composables reading it recompose.
 */
package addressdetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.shimmer2.UiText
import app.shimmer2.resOf
import addressdomain.AddressDetails
import app.shimmer2.ReadOnlyList
import app.util.CoreUtils
import datetime.DateLabelFormatter
import kotlinx.collections.immutable.toImmutableList
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem
import ru.mivevik.feature.delivery.data.response.CourierDeliveryOption
import uz.uzum.app.R

class AddressDetailViewModel(
    private val addressSource: AddressDetails,
    private val deliveryItems: List<CourierDeliveryItem>,
    private val addressFormatter: DateLabelFormatter,
) : ViewModel() {

    private val state: MutableState<AddressDetailUiState>

    var uiState: AddressDetailUiState
        get() = state.value
        set(value) {
            state.value = value
        }

    init {
        // Each date is labelled with its day and the price of its first delivery option.
        val dates = deliveryItems.mapNotNull { item ->
            val option = item.deliveryOptions.firstOrNull() ?: return@mapNotNull null
            val text = UiText.Combined(
                refs = ReadOnlyList(listOf(
                    UiText.Str("${addressFormatter.formatRelativeDayWithWeekday(item.date)} — "),
                    if (option.price <= 0.0) {
                        // Any price of zero or below, such as 0.0 or -5.0, shows the free string.
                        resOf(R.string.free)
                    } else {
                        // If formatNumber yields null, the price resource still gets one argument,
                        // an empty string.
                        val formatted = CoreUtils.formatNumber(option.price) ?: ""
                        UiText.Res(
                            id = R.string.price_with_nominal,
                            formatArgs = ReadOnlyList(listOf(formatted)),
                        )
                    },
                ))
            )
            // Only items with at least one delivery option reach here; mapNotNull dropped the
            // rest.
            item to text
        }
        // Throws NoSuchElementException when no item has an option, including an empty
        // deliveryItems.
        val selectedDate = dates.first()
        // selectedDate has at least one option, so selectedTimes.first() cannot throw.
        val selectedTimes = buildTimeOptions(selectedDate.first)
        state = mutableStateOf(
            AddressDetailUiState(
                rawAddress = addressSource.address,
                apartment = "",
                entrance = "",
                floor = "",
                intercomPasscode = "",
                comment = "",
                deliveryDates = dates.toImmutableList(),
                selectedDate = selectedDate,
                deliveryTimes = selectedTimes.toImmutableList(),
                selectedTime = selectedTimes.first(),
            )
        )
    }

    companion object {

        /**
         * Pairs each option with its timeRange as label, in the options' order, in a new list; no
         * options gives an empty list.
         */
        fun buildTimeOptions(
            date: CourierDeliveryItem
        ): ArrayList<Pair<CourierDeliveryOption, UiText>> = date.deliveryOptions.mapTo(ArrayList()) { option ->
            option to UiText.Str(option.timeRange)
        }
    }
}
