/*
 * Opens the review sorting screen by wrapping its arguments in a fragment screen and forwarding
 * the app router to it.
 */
package sorting.launcher

import androidx.core.os.bundleOf
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import product.review.ReviewSort
import sorting.api.SortingLauncher
import uz.uzum.feature.product.reviews.details.sorting.impl.presentation.ProductReviewsDetailsSortingScreen

class SortingFragmentLauncher(
    val router: AppRouter,
    val productId: String,
) : SortingLauncher {

    override fun showSortingDialog(
        productId: Int,
        sortType: ReviewSort,
        withPhotosOnly: Boolean,
        withPhotosOnlyAvailable: Boolean,
    ) {
        val screen = FragmentScreen("ProductReviewsDetailsSorting"){
            // Args gets two product ids: the String one qualified with this, and the method's Int
            // parameter, which shadows the constructor property by name.
            val args = ProductReviewsDetailsSortingScreen.Args(this.productId, productId, sortType, withPhotosOnly, withPhotosOnlyAvailable)
            ProductReviewsDetailsSortingScreen().apply {
                arguments = bundleOf("ARGS" to args)
            }
        }

        router.forward(screen, false)
    }
}
