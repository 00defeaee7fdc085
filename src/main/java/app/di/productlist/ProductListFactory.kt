/*
 * Builds the photos viewer view model from two definition parameters: the screen Args at index 0
 * and CompositionViewModel.Dependencies at index 1. It calls scope.a three times, for PhotoList,
 * VoidAction and SkuChangeListener, each time with a provider object built from the args. It takes
 * ReviewsDetailsRouter with a plain get and no parameters. All of these, together with args and
 * dependencies, go into the view model constructor.
 */
package app.di.productlist

import zenbetec.SkuChangeListener
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import lr0.PhotoList
import app.screen.viewmodel.CompositionViewModel
import nr0.ReviewsDetailsRouter
import app.auth.bridge.VoidAction
import qr0.ProductReviewsPhotosViewerViewModel
import qr0.ProductReviewsPhotosViewerScreen

internal object ProductListFactory : Function2<KoinScope, DefinitionParameters, ProductReviewsPhotosViewerViewModel> {

    override fun invoke(
        scope: KoinScope,
        parameters: DefinitionParameters
    ): ProductReviewsPhotosViewerViewModel {

        // Callers must pass the parameters in this order and with these types, or the casts fail.
        val args = parameters.get(0, ProductReviewsPhotosViewerScreen.Args::class)
                as ProductReviewsPhotosViewerScreen.Args
        val dependencies = parameters.get(1, CompositionViewModel.Dependencies::class)
                as CompositionViewModel.Dependencies

        val productList = scope.a(ProductListProvider(args, dependencies), PhotoList::class, null) as PhotoList

        val voidAction = scope.a(IdProvider(args), VoidAction::class, null) as VoidAction

        val skuIdEventListener = scope.a(IdProviderCopy(args), SkuChangeListener::class, null) as SkuChangeListener

        val reviewsPublisher = scope.get(null, ReviewsDetailsRouter::class, null) as ReviewsDetailsRouter

        return ProductReviewsPhotosViewerViewModel(
            productList,
            voidAction,
            skuIdEventListener,
            reviewsPublisher,
            args,
            dependencies
        )
    }
}
