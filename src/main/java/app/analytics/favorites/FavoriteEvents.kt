/*
 * Holds an event target and the two favorite actions, each carrying the string
 * FavoriteEventBuilder uses as the event name.
 */
package app.analytics.favorites

import events.EventTarget

class FavoriteEvents(val eventSender: EventTarget) {

    enum class FavoriteAction(val value: String) {
        AddToFavorites("ADD_TO_FAVORITES"),
        RemoveFromFavorites("REMOVE_FROM_FAVORITES")
    }
}
