package app.checkout3

import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import uz.uzum.app.R

/**
 * Manual delivery info handler
 */
class ManualDeliveryInfoHandler(private val fragment: CheckoutFragment) :
     Function1<List<ManualDeliveryResponse>, Unit> {
    override operator fun invoke(promises: List<ManualDeliveryResponse>) {
                // An empty promise list leaves the view untouched.
                if (promises.isNotEmpty()) {
                    val viewModel = fragment.viewModel
                    // The date comes from the view model's first manual delivery, not from
                    // promises; if it is missing, 0L is used.
                    val date = viewModel.manualDeliveries.value?.getOrNull(0)?.date ?: 0L
                    val formatter = viewModel.manualDeliveryFormatter
                    val dateHelper = formatter.dateHelper
                    // Today and tomorrow get their own labels; any other date is formatted after a
                    // fixed prefix.
                    val dateText = when {
                        dateHelper.isToday(date) -> formatter.todayLabel()
                        dateHelper.isTomorrow(date) -> formatter.tomorrowLabel()
                        else -> "\u0441 " + dateHelper.formatDate(date)
                    }
                    fragment.binding.manualDeliveryTypeView.setManualDeliveryTypeInfo(
                        formatter.resources.getString(R.string.can_be_taken_on_free, dateText),
                    )
            }
        }
    }
