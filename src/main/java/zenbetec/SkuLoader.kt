/*
 * A suspending callable that fetches a page of a SKU's reviews by sort and image filter, and may
 * return null.
 */
package zenbetec

import product.review.ProductReviewsDetails
import product.review.ReviewSort

interface SkuLoader {
    suspend operator fun invoke(
        page: Int,
        skuId: Int,
        sort: ReviewSort,
        isImageOnly: Boolean
    ): ProductReviewsDetails?
}
