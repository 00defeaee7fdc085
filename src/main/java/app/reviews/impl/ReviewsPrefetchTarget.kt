package app.reviews.impl

/** The details page's hide action, as [ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewModel] takes it. */
typealias ReviewsPrefetchTarget = reviews.actions.ReviewsPrefetchTarget
