package app.product

import ru.mivevik.api.model.Badge

/** The badges one row of the card draws, in order. */
class BadgeList(val items: List<Badge>)
