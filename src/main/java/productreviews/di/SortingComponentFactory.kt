/*
 * Builds the review sorting view model from three positional Koin parameters. It wires the
 * apply-sort callback to send the chosen sort back through the activity's fragment result API and
 * then close the screen.
 */
package productreviews.di

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.screen.viewmodel.CompositionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.review.ReviewSort
import uz.uzum.feature.product.reviews.details.sorting.impl.presentation.ProductReviewsDetailsSortingScreen
import uz.uzum.feature.product.reviews.details.sorting.impl.presentation.ProductReviewsDetailsSortingViewModel

object SortingComponentFactory : (Scope, ParametersHolder) -> ProductReviewsDetailsSortingViewModel {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductReviewsDetailsSortingViewModel {
        // The destructuring follows position, so callers must pass the activity, the dependencies
        // and the screen args in exactly this order.
        val (
            fragment: FragmentActivity,
            dependencies: CompositionViewModel.Dependencies,
            args: ProductReviewsDetailsSortingScreen.Args,
        ) = parameters

        return ProductReviewsDetailsSortingViewModel(
            onApplySort = { sortType: ReviewSort?, withPhotosOnly: Boolean? ->
                val fragmentManager = fragment.supportFragmentManager
                if (sortType != null && withPhotosOnly != null) {
                    // A result is sent only when both the sort type and the photos-only flag are
                    // non-null. The back press that follows runs in every case, so a null choice
                    // closes the screen without a result. Listeners must use the same request and
                    // bundle keys.
                    fragmentManager.setFragmentResult(
                        "productReviewsDetailsSortingRequest",
                        bundleOf(
                            "productReviewsDetailsSortType" to sortType,
                            "productReviewsDetailsWithPhotosOnly" to withPhotosOnly,
                        ),
                    )
                }
                fragment.onBackPressedDispatcher.onBackPressed()
            },
            analytics = scope.get(),
            featureToggles = scope.get(),
            args = args,
            dependencies = dependencies,
        )
    }
}
