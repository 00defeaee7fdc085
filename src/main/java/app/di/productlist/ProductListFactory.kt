package app.di.productlist

import zenbetec.SkuChangeListener
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import lr0.PhotoList
import app.screen.viewmodel.CompositionViewModel
import nr0.ReviewsPublisher
import app.auth.bridge.VoidAction
import qr0.PhotosViewerViewModel
import qr0.ProductReviewsPhotosViewerScreen

object ProductListFactory : Function2<KoinScope, DefinitionParameters, PhotosViewerViewModel> {

    override fun invoke(
        scope: KoinScope,
        parameters: DefinitionParameters
    ): PhotosViewerViewModel {

        // Parameter order is fixed: index 0 must be the screen Args, index 1 the Dependencies.
        val args = parameters.get(0, ProductReviewsPhotosViewerScreen.Args::class)
                as ProductReviewsPhotosViewerScreen.Args
        val dependencies = parameters.get(1, CompositionViewModel.Dependencies::class)
                as CompositionViewModel.Dependencies

        // Each lookup gets its own parameter provider built from the same args. Only PhotoList
        // also gets the Dependencies.
        val productList = scope.get(ProductListProvider(args, dependencies), PhotoList::class, null) as PhotoList

        val voidAction = scope.get(IdProvider(args), VoidAction::class, null) as VoidAction

        val skuIdEventListener = scope.get(IdProviderCopy(args), SkuChangeListener::class, null) as SkuChangeListener

        // Resolved with no parameters; ProductDetailFactory ignores them anyway.
        val reviewsPublisher = scope.get(null, ReviewsPublisher::class, null) as ReviewsPublisher

        return PhotosViewerViewModel(
            productList,
            voidAction,
            skuIdEventListener,
            reviewsPublisher,
            args,
            dependencies
        )
    }
}
