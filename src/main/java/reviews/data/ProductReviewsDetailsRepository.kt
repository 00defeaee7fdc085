package reviews.data

/** The reviews pages as [reviews.ReviewsDetailsInteractor] reads them. */
typealias ProductReviewsDetailsRepository = repositories.ReviewsDetailsRepository
