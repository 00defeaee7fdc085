/*
 * Logs a recipient phone widget view each time the visibility flag changes to true.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

class WidgetViewTrackJob(
    private val fragment: CheckoutFragment
) {

    suspend fun run() {
        // The flag is collected only while the lifecycle is at least CREATED. Repeats are dropped,
        // so true, true logs once.
        val flow = fragment.viewModel.widgetVisible
            .flowWithLifecycle(
                fragment.lifecycle,
                Lifecycle.State.CREATED
            )
            .distinctUntilChanged()

        flow.collect(
            VisibilityFilterCollector(
                WidgetViewTrackEmitter(fragment)
            )
        )
    }
}
