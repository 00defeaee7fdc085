package app.checkout3

import ae.h0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/**
 * Observes district visibility events and forwards them to the CheckoutEventLogger.
 */
class ObserveCheckoutEventsJob(private val fragment: CheckoutFragment) {

    /**
     * Starts observing the district visibility flow from the ViewModel.
     * It collects only the events emitted when the fragment's lifecycle is at least at CREATED state.
     *
     * Each emitted item is filtered and passed to [CheckoutEventLogger] for analytics logging.
     */
    suspend fun observe() {
        // districtVisible is collected only while the lifecycle is at least CREATED, and this call
        // suspends for as long as collection runs.
        h0_2.x(
            fragment.viewModel.districtVisible
                .flowWithLifecycle(
                    lifecycle = fragment.lifecycle,
                    minActiveState = Lifecycle.State.CREATED
                )
        )
            .collect(
                FilterCollector(CheckoutEventLogger(fragment))
            )
    }
}
