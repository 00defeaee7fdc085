/*
 * Records a SEARCH_INPUT_ACTIVATED analytics event, tagged with the page type the user came from,
 * through the injected event target.
 */
package app.analytics6

import events.EventTarget
import events.sendWithSetup

internal class SearchInputTracker(
    private val eventSender: EventTarget,
) : CartImpressionTracker {

    override fun onSearchInputActivated(previousPageType: String) {
        eventSender.sendWithSetup {
            setName("SEARCH_INPUT_ACTIVATED")
            putString("page_type", previousPageType)
        }
    }
}
