package model

/** What the rating row reports: a tap on the rating summary. */
sealed interface RatingEvent {
    data object Click : RatingEvent
}
