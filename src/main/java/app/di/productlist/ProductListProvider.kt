/*
 * Builds the definition parameters for the PhotoList lookup in ProductListFactory, packing
 * PhotoList.Args in viewer mode together with the view model dependencies.
 */
package app.di.productlist

import gr0.MediaViewType
import gv.DefinitionParameters
import app.util2.formatArgs
import reviews.photos.list.PhotoList
import app.screen.viewmodel.CompositionViewModel
import qr0.ProductReviewsPhotosViewerScreen

internal class ProductListProvider(
    private val args: ProductReviewsPhotosViewerScreen.Args,
    private val dependencies: CompositionViewModel.Dependencies
) : Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters {
        // A null reviewsDetails or null reviews gives an empty list, so PhotoList.Args gets a list
        // even when no reviews were passed.
        val productReviews = args.reviewsDetails?.reviews
            ?: emptyList()

        val scopeId = args.scopeId
        val productId = args.productId
        val viewType = MediaViewType.VIEWER
        val photoListArgs = PhotoList.Args(scopeId, productId, viewType, productReviews)
        return formatArgs(photoListArgs, dependencies)
    }
}
