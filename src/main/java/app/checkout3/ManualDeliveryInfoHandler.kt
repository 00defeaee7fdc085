/*
 * When manual delivery options arrive, builds a label from the date of the view model's first city
 * delivery entry and shows it on the manual delivery type view.
 */
package app.checkout3

import ru.mivevik.feature.delivery.data.response.ManualDeliveryResponse
import datetime.DateLabelFormatter
import uz.uzum.app.R

/**
 * Manual delivery info handler
 */
class ManualDeliveryInfoHandler(private val fragment: CheckoutFragment) :
     Function1<List<ManualDeliveryResponse>, Unit> {
    override operator fun invoke(promises: List<ManualDeliveryResponse>) {
                // Only the list's emptiness matters; its items are never read, and an empty list
                // leaves the view unchanged.
                if (promises.isNotEmpty()) {
                    val viewModel = fragment.viewModel
                    // The date comes from the view model's first manual delivery; if it is
                    // missing, 0L is used.
                    val date = viewModel.cityDeliveryInfo.value?.getOrNull(0)?.date ?: 0L
                    val formatter = fragment.dateFormatter
                    // The label is the today or tomorrow string when the date matches; otherwise
                    // it is the formatted date after a fixed prefix.
                    val dateText = when {
                        DateLabelFormatter.isToday(date) -> formatter.resources.getString(R.string.today)
                        formatter.isTomorrow(date) -> formatter.resources.getString(R.string.tomorrow)
                        else -> "\u0441 " + formatter.formatDate(date)
                    }
                    // The chosen label becomes the argument of the can_be_taken_on_free string
                    // resource.
                    fragment.binding.manualDeliveryType.setManualDeliveryTypeInfo(
                        formatter.resources.getString(R.string.can_be_taken_on_free, dateText),
                    )
            }
        }
    }
