package cardmodel

import events.EventTarget

/**
 * The embedded product list's card analytics (ProductCardModule builds one per list over the
 * scope's event target).
 */
class ProductCardViewModel(val eventTarget: EventTarget)
