/*
 * Feeds every event from the view model's effects flow into EffectCollector, suspending until
 * collection ends.
 */
package app.checkout3

import kotlinx.coroutines.CoroutineScope

internal class CheckoutEventsCoroutine2(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.viewModel.effects.collect(EffectCollector(fragment))
    }
}
