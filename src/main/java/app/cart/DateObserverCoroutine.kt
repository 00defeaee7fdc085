/*
 * Collects the view model's popular offer flow and writes each present value into the cart's date
 * label. The label shows the formatted date and the weekday. Absent values leave the label
 * unchanged.
 */
package app.cart

import datetime.DateLabelFormatter
import util.collectFlow

class DateObserverCoroutine(
    private val fragment: CartFragment
) {

    @Throws(Throwable::class)
    suspend operator fun invoke() {
        fragment.viewModel.popularOfferFlow.collectFlow(DateFormatCoroutine()::invoke)
    }

    /**
     * The fragment defaults to the one held by the enclosing instance.
     */
    inner class DateFormatCoroutine(
        private val fragment: CartFragment = this@DateObserverCoroutine.fragment
    ) {

        suspend operator fun invoke(it: Maybe<*>) = doInBackground(it)

        @Throws(Throwable::class)
        private fun doInBackground(it: Maybe<*>) {
            if (it is Maybe.Present<*>) {
                // The present value must be a Number, or the cast throws; it is converted to a
                // Long that is passed to both formatters.
                val dateMillis = (it.value as Number).toLong()
                val dateText = fragment.settingsStore.formatDate(dateMillis)
                val dateOfWeek = dateText + ", " + DateLabelFormatter.formatWeekDay(dateMillis)
                fragment.binding.cartWith.dateText.setText(dateOfWeek.ifEmpty { "" })
            }
        }
    }

}
