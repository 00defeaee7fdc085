package model

/** A review card of the product page's reviews section (the section's page carries it). */
typealias Review = product.reviews.ReviewsPage.Review
