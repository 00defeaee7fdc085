package productreviews.di

import product.review.ReviewSort

/**
 * Applies the sorting sheet's choice (sort and photos-only flag; both null when the sheet is
 * reset), as SortingComponentFactory's lambda hands it to the reviews screen.
 */
typealias SortSettingsSaver = (ReviewSort?, Boolean?) -> Unit
