/*
 * Keeps the fragment's city spinner and address city label matched to the view model's summary
 * flow. Collection runs only while the lifecycle is at least CREATED. collectLatest gives each
 * city to a fresh collector and drops any unfinished update when a newer city arrives.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import model.city.City as City2

class SummaryBindingCoroutine(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.summaryFlow.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.CREATED
        ).collectLatest { SummaryBindingCollector(fragment).emit(it) }
    }

    class SummaryBindingCollector(private val fragment: CheckoutFragment) :
        FlowCollector<City2> {
        /**
         * The city field and the address's city both show the city name.
         */
        override suspend fun emit(value: City2) {
            fragment.binding.citySpinner.setText(value.name)
            fragment.binding.addressCityName.text = value.name
        }

    }
}
