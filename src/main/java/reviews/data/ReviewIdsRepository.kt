package reviews.data

/** The hidden reviews' ids as [reviews.ReviewIdsSource] reads them. */
typealias ReviewIdsRepository = repositories.ReviewIdsRepository
