/*
 * Feeds the view model's events to an EventCollector, suspending while collecting.
 */
package deeplink

import ru.mivevik.deeplink.presentation.DeepLinkActivity

internal suspend fun DeepLinkActivity.observeEvents() {
    viewModel.events.collect(EventCollector(this))
}
