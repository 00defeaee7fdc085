package reviews.model

/** The reviews section's data, which [reviews.component.ReviewsComponent.sendUpdate] takes. */
typealias ReviewsPage = product.reviews.ReviewsPage
