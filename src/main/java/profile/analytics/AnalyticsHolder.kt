/*
 * Holder that only exposes a single EventTarget through its tracker property.
 */
package profile.analytics

import events.EventTarget

class AnalyticsHolder(
    val tracker: EventTarget,
)
