package productrepository

import events.EventTarget

/**
 * The product page's analytics: the target its events are sent to.
 */
class EventTargetHandler(val events: EventTarget)
