/*
 * Holds the current reviews page and turns UI events into state changes, navigation and analytics.
 * A coroutine started in init collects eventsFlow and dispatches on the event type. Page updates
 * and reloads pass through removeHiddenReviews, which writes the filtered page into Compose state.
 * Open and view events go to the navigator, the SKU change listener or the review tracker.
 * content() reads that state during composition, so each write produces a fresh
 * ProductReviewsViewState.
 */
package reviews.presentation

import analytics.UIAnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.auth.bridge.ProductPhotoNavigator
import app.feature.flags.FeatureGate
import app.feature.flags.NewReviewsFlag
import reviews.photos.list.PhotoList
import app.screen.viewmodel.CompositionViewModel
import events.sendWithSetup
import kotlinx.coroutines.launch
import cyreno.ReviewTracker
import cyreno.ReviewsClickEvent
import reviews.component.ReviewsComponent
import reviews.model.ReviewsPage
import zenbetec.SelectedSkuIdsProvider
import zenbetec.SkuChangeListener

@Suppress("LongParameterList")
class ProductReviewsViewModel(
    private val navigator: ProductPhotoNavigator,
    private val reviewTracker: SkuChangeListener,
    private val hiddenIds: SelectedSkuIdsProvider,
    private val reviewAnalytics: ReviewTracker,
    private val photos: PhotoList,
    private val featureGate: FeatureGate,
    private val args: ReviewsComponent.Args,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductReviewsViewState, ProductReviewsEvent>(dependencies) {

    /**
     * Holds the last page after hidden reviews are removed. Null means nothing is loaded yet,
     * which content() reports as isLoaded = false.
     */
    private val state = mutableStateOf<ReviewsPage?>(null)

    init {
        // Events are handled one after another in the order they are collected, for as long as
        // scope is active.
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    ProductReviewsEvent.ReloadRequested -> {
                        // Re-applies the current hidden-id set to the stored page, so reviews
                        // hidden since the last update disappear without new data. A null page
                        // stays null.
                        state.value.removeHiddenReviews()
                        photos.reload()
                    }
                    is ProductReviewsEvent.UpdateData -> {
                        // A null page resets state to null, because also still runs on the null
                        // result of the safe call.
                        event.data.removeHiddenReviews()
                    }
                    is ProductReviewsEvent.OpenDetails -> {
                        val spaceId = args.spaceId
                        reviewTracker.onSelected(
                            productId = spaceId,
                            reviewId = event.reviewId,
                        )

                        // A null reviewId, which is the default, additionally sends a
                        // ReviewsClickEvent for the product.
                        if (event.reviewId == null) {
                            val reviewsClickEvent = ReviewsClickEvent(args.spaceId)
                            val listeners = reviewAnalytics.tracker
                            listeners.sendWithSetup(reviewsClickEvent)
                        }
                    }
                    is ProductReviewsEvent.OpenPhoto -> with(event.review) {
                        navigator.openPhotos(
                            photoUrls = photos.map { it.url },
                            clickedIndex = event.position,
                            spaceName = "PRODUCT",
                            sectionName = "REVIEW",
                            productId = args.spaceId,
                            categoryId = productId,
                            reviewId = feedbackId
                        )
                    }
                    is ProductReviewsEvent.ReviewViewed -> {
                        // The space id is sent both as widget_space_id and as product_id. has_text
                        // is true only when the text has a non-whitespace character.
                        val builder = UIAnalyticsEvent.Builder()

                        val spaceId = args.spaceId
                        builder.name("FEEDBACK_IMPRESSION")
                        builder.putInt(spaceId, "widget_space_id")
                        builder.putString("widget_space_type", "PAGE")
                        builder.putString("widget_space_name", "PRODUCT")
                        builder.putString("widget_section_type", "REVIEWS_LIST")
                        builder.putString("widget_section_name", "CAROUSEL")
                        builder.putString("widget_group", "REVIEW_CARD")
                        builder.putString("widget_action", "SHOW")
                        builder.putInt(spaceId, "product_id")
                        builder.putInt(event.review.feedbackId, "feedback_id")
                        builder.putInt(event.review.rating, "rating")
                        builder.putBoolean("is_edited", event.review.isEdited)
                        builder.putBoolean("is_anonymous", event.review.isAnonymous)
                        builder.putBoolean("has_text", event.review.text.isBlank().not())
                        builder.putBoolean(
                            "has_media",
                            event.review.photos
                                .isNotEmpty()
                        )
                        builder.putBoolean("has_seller_response", event.review.hasSellerResponse)

                        val analyticsEvent = builder.build()
                        // Each impression is reported only once
                        val sentEvents = reviewAnalytics.sentEvents
                        // Duplicates are detected with contains on the built event, and the event
                        // is recorded only after tracking. An identical impression is therefore
                        // tracked once per sentEvents collection.
                        if (!sentEvents.contains(analyticsEvent)) {
                            reviewAnalytics.tracker.track(builder)
                            sentEvents.add(analyticsEvent)
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): ProductReviewsViewState {
        val reviews = state.value
        // A missing page yields amount 0 and an empty list instead of nulls.
        val reviewsAmount = reviews?.amount ?: 0
        val reviewList = reviews?.reviews.orEmpty()
        val isNewReviews = featureGate.flags.isOrderNewPdpEnabled(NewReviewsFlag())
        return ProductReviewsViewState(
            isLoaded = reviews != null,
            amount = reviewsAmount,
            reviews = reviewList,
            isNewReviews = isNewReviews,
            photos = photos
        )
    }

    /**
     * Drops reviews whose feedbackId is among the ids hiddenIds returns, then stores the result.
     * For example, ids {7} with reviews 5 and 7 leave only 5.
     */
    private fun ReviewsPage?.removeHiddenReviews() {
        val selectedSkuIds = hiddenIds.invoke()
        this?.copy(reviews = reviews.filterNot { selectedSkuIds.contains(it.feedbackId) })
            .also { state.value = it }
    }
}
