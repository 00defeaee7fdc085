/*
 * Opens the zoomed image viewer as an intent screen named product_photo. All seven arguments go
 * unchanged and in order into ZoomedImageIntent, and asIntentFactory adapts that intent into the
 * factory the router expects. The selected index is not checked against the list size here.
 */
package app.auth.bridge

import app.fragments.ZoomedImageIntent
import app.navigation3.AppRouter
import app.navigation4.IntentScreen
import app.navigation4.asIntentFactory

class ProductPhotoNavigatorImpl(private val router: AppRouter) : ProductPhotoNavigator {

    override fun openPhotos(
        images: List<String>,
        selectedIndex: Int,
        pageType: String,
        sourceType: String,
        productId: Int?,
        skuId: Int?,
        reviewId: Int?
    ) {
        // The positional true is forward's second argument, which the other calls in this package
        // name clearContainer.
        router.forward(
            screen = IntentScreen(
                screenName = "product_photo",
                intentFactory = ZoomedImageIntent(
                    images,
                    selectedIndex,
                    pageType,
                    sourceType,
                    productId,
                    skuId,
                    reviewId
                ).asIntentFactory()
            ),
            true
        )
    }
}
