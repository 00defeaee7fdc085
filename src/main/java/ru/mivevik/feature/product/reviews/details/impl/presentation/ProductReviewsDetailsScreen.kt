/*
 * Hosts the review details screen as a fragment. It builds its view model from the screen
 * arguments, draws the content from the view state and forwards UI events back to that view model.
 * While composed, it watches resume events so it can clear the tab navigator's back stack whenever
 * the state hides the navigation bar. It also turns sorting results delivered through the fragment
 * result API into ApplySorting events.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.parcelize.Parcelize
import app.navigation2.TabNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import product.review.ReviewSort
import ru.mivevik.feature.product.reviews.details.impl.presentation.compose.LifecycleObserverDisposable
import ru.mivevik.feature.product.reviews.details.impl.presentation.compose.ReviewsDetailsContent
import app.screen.BaseScreenFragment
import app.screen.ScreenType

internal class ProductReviewsDetailsScreen : BaseScreenFragment() {

    /**
     * Koin resolves this lazily on first access and passes presenter plus the Parcelable stored
     * under ARGS. Missing arguments throw from requireArguments, and a missing ARGS entry throws
     * IllegalStateException.
     */
    private val viewModel: ProductReviewsDetailsViewModel by inject {
        parametersOf(
            presenter,
            requireArguments().getParcelable<Parcelable>("ARGS")
                ?: throw IllegalStateException("No screen arguments"),
        )
    }

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    @Composable
    override fun renderContent() {

        // Reads the current state value on each render and routes every UI event to the view
        // model's onEvent.
        ReviewsDetailsContent(
            content = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
        )

        val lifecycle = LocalLifecycleOwner.current
        // Casts the context to both an activity and TabNavigator, so a host that is not both fails
        // with ClassCastException here.
        val navigator = LocalContext.current as AppCompatActivity as TabNavigator
        // Keyed on the lifecycle owner, so a new owner disposes the old observer and registers a
        // fresh one.
        DisposableEffect(key1 = lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The flag is read when the resume event arrives, not captured when the effect
                    // was set up.
                    if (viewModel.viewState.value.isNavBarHidden) {
                        navigator.clearBackStack()
                    }
                }
            }
            lifecycle.lifecycle.addObserver(observer)
            // Returned so the observer is removed when the effect is disposed.
            LifecycleObserverDisposable(lifecycle, observer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sorting choices come back through the fragment result API under this key. A result
        // without a sort type is ignored, and a missing photos flag reads as false.
        setFragmentResultListener("productReviewsDetailsSortingRequest") { requestKey, bundle ->
            if (requestKey == "productReviewsDetailsSortingRequest") {
                val type = bundle.getParcelable<ReviewSort>("productReviewsDetailsSortType")
                val withPhotos = bundle.getBoolean("productReviewsDetailsWithPhotosOnly")
                if (type != null) {
                    viewModel.onEvent(ReviewsDetailsEvent.ApplySorting(type, withPhotos))
                }
            }
        }
    }

    /**
     * Parcelable screen arguments, where reviewId is nullable, unlike the other two fields.
     */
    @Parcelize
    internal data class Args(
        val scopeId: String,
        val productId: Int,
        val reviewId: Int?,
    ) : Parcelable
}
