package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import util.flowOnLifecycle

suspend fun observeWidgetView(fragment: CheckoutFragment) {
    val flow = fragment.viewModel.getPayByUzcardState()
    val lifecycle = fragment.getLifecycle()
    // Collection stops below CREATED and restarts when the lifecycle reaches CREATED again.
    val filtered = flow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
    // Values pass through FilterCollector before UzcardViewCollector sees them.
    filtered.flowOnLifecycle().collect(FilterCollector(UzcardViewCollector(fragment)))
}
