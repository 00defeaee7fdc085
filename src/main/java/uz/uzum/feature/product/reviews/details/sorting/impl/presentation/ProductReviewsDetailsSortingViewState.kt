/*
 * Immutable snapshot the sorting sheet renders: chosen sort, photo filter, its availability and
 * the nav bar flag.
 */
package uz.uzum.feature.product.reviews.details.sorting.impl.presentation

import product.review.ReviewSort

data class ProductReviewsDetailsSortingViewState(
    val sortType: ReviewSort,
    val withPhotosOnly: Boolean,
    val withPhotosOnlyAvailable: Boolean,
    val isNavBarHidden: Boolean,
)
