/*
 * Keeps the pending sort type and photos-only flag as Compose state seeded from the screen
 * arguments, updates them from collected sorting events, and hands them to the sort settings saver
 * on apply. content() combines that state with a feature flag to build the view state. Analytics
 * records the screen opening once and each applied sort.
 */
package uz.uzum.feature.product.reviews.details.sorting.impl.presentation

import analytics.ReviewsAnalytics
import analytics.ScreenOpened
import analytics.SortApplied
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import events.sendWithSetup
import app.feature.flags.FeatureGate
import kotlinx.coroutines.launch
import productreviews.di.SortSettingsSaver
import app.screen.viewmodel.CompositionViewModel

class ProductReviewsDetailsSortingViewModel(
    onApplySort: SortSettingsSaver,
    internal val analytics: ReviewsAnalytics,
    private val featureToggles: FeatureGate,
    private val args: ProductReviewsDetailsSortingScreen.Args,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductReviewsDetailsSortingViewState, SortingEvent>(dependencies) {

    private var selectedSortType by mutableStateOf(args.sortType)
    private var withPhotosOnlyState by mutableStateOf(args.withPhotosOnly)

    init {
        scope.launch {
            eventsFlow.collect {
                // The first matching branch wins. A photo toggle is ignored when the filter is
                // unavailable, and toggling twice restores the original flag.
                when {
                    it == SortingEvent.ApplySort -> {
                        onApplySort.invoke(selectedSortType, withPhotosOnlyState)
                        analytics.tracker.sendWithSetup(SortApplied(args.productId))
                    }
                    it == SortingEvent.ResetSort -> {
                        // Passing null for both values reports an empty selection rather than the
                        // current one.
                        onApplySort.invoke(null, null)
                    }
                    it is SortingEvent.UpdateType -> {
                        selectedSortType = it.type
                    }
                    it == SortingEvent.TogglePhotosOnly && args.withPhotosOnlyAvailable -> {
                        withPhotosOnlyState = withPhotosOnlyState.not()
                    }
                }
            }
        }

        analytics.tracker.sendWithSetup(ScreenOpened(productId = args.productId))
    }

    @Composable
    override fun content(): ProductReviewsDetailsSortingViewState =
        ProductReviewsDetailsSortingViewState(
            sortType = selectedSortType,
            withPhotosOnly = withPhotosOnlyState,
            withPhotosOnlyAvailable = args.withPhotosOnlyAvailable,
            isNavBarHidden = featureToggles.isOrderNewPdpEnabled(),
        )
}
