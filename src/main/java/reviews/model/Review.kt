package reviews.model

/** A review of the product page's reviews section, as its page ([ReviewsPage]) carries it. */
typealias Review = product.reviews.ReviewsPage.Review
