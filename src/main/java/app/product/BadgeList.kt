package app.product

import ru.mivevik.api.model.Badge

/** The badges a card's badge block draws, in order. */
class BadgeList(val items: List<Badge>)
