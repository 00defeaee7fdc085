/*
 * Immutable snapshot the reviews screen renders, rebuilt by the view model on every composition
 * from its state fields and feature flags.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation

import app.reviews.impl.PhotoList
import app.ui.components2.ErrorViewState
import product.review.ProductReview

data class ProductReviewsDetailsViewState(
    val photos: PhotoList,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val loadingError: ErrorViewState?,
    val messageId: Int?,
    val reviews: List<ProductReview>,
    val clickedReviewPosition: Int,
    val isNewReviews: Boolean,
    val isNavBarHidden: Boolean,
)
