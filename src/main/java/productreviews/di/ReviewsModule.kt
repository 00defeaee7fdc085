/*
 * A Koin module that registers factory definitions for the review sorting screen, its launcher,
 * analytics and the review data stack. Each lookup creates a new instance.
 */
package productreviews.di

import org.koin.dsl.module
import analytics.ReviewsAnalytics
import sorting.api.SortingLauncher
import uz.uzum.feature.product.reviews.details.sorting.impl.presentation.ProductReviewsDetailsSortingViewModel
import android.content.SharedPreferences
import app.reviews.impl.HiddenReviewsStore
import app.reviews.impl.ProductReviewsDetailsGateway
import repositories.ReviewIdsRepository
import repositories.ReviewsDetailsRepository
import reviews.ReviewIdsSource
import reviews.ReviewsDetailsInteractor
import zenbetec.GetProductReviewsDetails
import zenbetec.SelectedSkuIdsProvider

val ReviewsModule = module {

    // Definitions that need call-site parameters or scope lookups are given as function objects
    // instead of inline lambdas.
    factory<ProductReviewsDetailsSortingViewModel>(definition = SortingComponentFactory)
    factory<SortingLauncher>(definition = ProductReviewsFactory)

    factory<ReviewsAnalytics>(definition = ReviewsRepositoryFactory)

    // The reviews pages of the details screen: the GraphQL gateway, the reviews hidden on this device.
    factory<ReviewsDetailsRepository> { ProductReviewsDetailsGateway(get()) }
    factory<ReviewIdsRepository> { HiddenReviewsStore(get<SharedPreferences>()) }
    // ReviewIdsSource gets the ReviewIdsRepository registered above, which is backed by
    // SharedPreferences.
    factory<SelectedSkuIdsProvider> { ReviewIdsSource(get()) }
    // The interactor takes two dependencies that Koin resolves by type from this graph.
    factory<GetProductReviewsDetails> { ReviewsDetailsInteractor(get(), get()) }
}
