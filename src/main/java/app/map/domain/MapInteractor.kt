package app.map.domain

import events.EventTarget

/**
 * What the delivery-point map reports its analytics through.
 */
class MapInteractor(val analytics: EventTarget)
