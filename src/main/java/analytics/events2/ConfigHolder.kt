/*
 * Wraps a single EventTarget as a read-only property and adds no behaviour.
 */
package analytics.events2

import events.EventTarget

class ConfigHolder(
    val config: EventTarget
)
