/*
 * Holds the EventTarget client passed in at construction.
 */
package app.reviews.impl

import events.EventTarget

internal class ReviewsApiHolder(
    val client: EventTarget,
)
