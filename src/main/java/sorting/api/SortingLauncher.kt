/*
 * One call hands the dialog the product, its current sort and the photos-only filter with its
 * availability.
 */
package sorting.api

import product.review.ReviewSort

/**
 * Opens the review sorting screen (sorting.launcher.SortingFragmentLauncher).
 */
interface SortingLauncher {
    fun showSortingDialog(
        productId: Int,
        sortType: ReviewSort,
        withPhotosOnly: Boolean,
        withPhotosOnlyAvailable: Boolean,
    )
}
