package reviews.model

/** The order a reviews page is asked in, as [reviews.ReviewsDetailsInteractor] takes it. */
typealias ReviewsFilter = product.review.ReviewSort
