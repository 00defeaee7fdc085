package reviews.model

/** The price section's data, which [reviews.ui.ReviewsScreenListener.handleEvent] takes. */
typealias ReviewsEvent = product.price.ReviewsEvent
