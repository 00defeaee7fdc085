/*
 * Logs views of the pay-by-Uzcard widget. payByUzcardVisible is collected only while the lifecycle
 * is at least CREATED, repeated values are dropped, and FilterCollector sits between the flow and
 * UzcardViewCollector.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun observeWidgetView(fragment: CheckoutFragment) {
    val flow = fragment.viewModel.payByUzcardVisible
    val lifecycle = fragment.lifecycle
    val filtered = flow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
    filtered.distinctUntilChanged().collect(FilterCollector(UzcardViewCollector(fragment)))
}
