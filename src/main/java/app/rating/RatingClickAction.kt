/*
 * Adapts an event callback into a no-argument action sending RatingEvent.Click.
 */
package app.rating

import model.RatingEvent

internal class RatingClickAction(val onEvent: (RatingEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(RatingEvent.Click)
    }
}
