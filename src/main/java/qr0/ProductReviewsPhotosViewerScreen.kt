/*
 * Fragment that shows the review photo viewer by drawing the photo strip from its view model's
 * state, and reports an empty screen type. The view model comes from the Koin scope on first use.
 * Its parameters are the Parcelable stored under the "ARGS" argument key and the screen's
 * presenter.
 */
package qr0

import android.os.Parcelable
import androidx.compose.runtime.Composable
import product.review.ProductReviewsDetails
import app.util2.getKoinScope
import org.koin.core.parameter.parametersOf
import kotlinx.parcelize.Parcelize
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import androidx.compose.ui.Modifier

internal class ProductReviewsPhotosViewerScreen : BaseScreenFragment() {

    private val screenConfig = ScreenType.EmptyScreen

    /**
     * Resolved once, under a lock. Reading it before arguments are set, or when there is no "ARGS"
     * entry, throws IllegalStateException.
     */
    private val viewModel: ProductReviewsPhotosViewerViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(
            parameters = {
                val args = requireArguments().getParcelable<Parcelable>("ARGS")
                    ?: throw IllegalStateException("No screen arguments")
                parametersOf(args, presenter)
            },
            clazz = ProductReviewsPhotosViewerViewModel::class,
            qualifier = null,
        )
    }

    @Composable
    override fun renderContent() {
        // Reads the current state on each recomposition: the viewer's photo strip.
        viewModel.viewState.value.photos.Content(Modifier)
    }

    override fun getSuggestShopData(): ScreenType = screenConfig

    /**
     * Parcelable so it can travel in the fragment's arguments bundle; photoPosition is the page
     * the view model selects on the first page change.
     */
    @Parcelize
    data class Args(
        val scopeId: String,
        val productId: Int,
        val photoPosition: Int,
        val reviewsDetails: ProductReviewsDetails?,
        val openedFromReviewsDetails: Boolean
    ) : Parcelable

    companion object {
        const val ZERO_INDEX = 0
    }
}
