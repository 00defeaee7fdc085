/*
 * Bottom-sheet fragment that renders the review sorting content from a lazily injected view model
 * and forwards UI events to it. While it is composed, a lifecycle observer clears the tab
 * navigator's back stack on stop if the view state reports the nav bar hidden. Clearing the screen
 * sends a reset event to the view model.
 */
package uz.uzum.feature.product.reviews.details.sorting.impl.presentation

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.parcelize.Parcelize
import app.navigation2.TabNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import product.review.ReviewSort
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import app.reviews.sorting.SortingContent

class ProductReviewsDetailsSortingScreen : BaseScreenFragment() {

    /**
     * Resolved on first access, so the fragment must be attached and its arguments must hold a
     * Parcelable under "ARGS"; otherwise this throws IllegalStateException.
     */
    private val viewModel by inject<ProductReviewsDetailsSortingViewModel> {
        parametersOf(
            requireActivity(),
            presenter,
            requireArguments().getParcelable<Parcelable>("ARGS")
                ?: throw IllegalStateException("No screen arguments"),
        )
    }

    private val screenType = ScreenType.BottomSheet(24f)

    @Composable
    override fun renderContent() {
        SortingContent(
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
        )

        val localLifecycleOwner = LocalLifecycleOwner.current
        // Casting fails with ClassCastException unless the hosting activity is an
        // AppCompatActivity that also implements TabNavigator.
        val navigator = LocalContext.current as AppCompatActivity as TabNavigator
        DisposableEffect(localLifecycleOwner) {
            /** Notifies the host when the screen stops while the nav bar is hidden */
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP && viewModel.viewState.value.isNavBarHidden) {
                    navigator.clearBackStack()
                }
            }
            localLifecycleOwner.lifecycle.addObserver(observer)
            // The returned disposal removes the observer when the effect leaves composition or the
            // lifecycle owner changes, avoiding duplicate registrations.
            ObserverDisposable(localLifecycleOwner, observer)
        }
    }

    override fun onScreenCleared() {
        viewModel.onEvent(SortingEvent.ResetSort)
    }

    override fun getSuggestShopData(): ScreenType = screenType

    @Parcelize
    data class Args(
        val scopeId: String,
        val productId: Int,
        val sortType: ReviewSort,
        val withPhotosOnly: Boolean,
        val withPhotosOnlyAvailable: Boolean,
    ) : Parcelable
}
