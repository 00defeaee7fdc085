package productreviews.di

import org.koin.dsl.module
import analytics.ReviewsAnalytics
import sorting.api.SortingLauncher
import uz.uzum.feature.product.reviews.details.sorting.impl.presentation.ProductReviewsDetailsSortingViewModel

val ReviewsModule = module {

    // Factory definitions build a new instance on every request, so none of these objects is
    // shared between callers.
    factory<ProductReviewsDetailsSortingViewModel>(definition = SortingComponentFactory)
    factory<SortingLauncher>(definition = ProductReviewsFactory)

    factory<ReviewsAnalytics>(definition = ReviewsRepositoryFactory)
}
