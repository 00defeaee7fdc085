/*
 * Shows a list of purchased items. When the view model emits a clicked item, it passes that item's
 * product, SKU, photo and purchase date to openFilter. The view model and the navigator come from
 * Koin, built from the "ARGS" parcelable, and clearing the screen sends Close to the view model.
 */
package drabetia

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.account.section.AccountSection
import app.auth.bridge.ProductFilterNavigator
import app.reviews2.DrabeTiaBlockData.DrabeTiaBlockItem
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import review.ui.ReviewList

internal class DrabeTiaScreen : BaseScreenFragment() {

    /**
     * Resolved lazily on first access, so a missing "ARGS" entry throws IllegalStateException at
     * that moment, not when the fragment is created.
     */
    private val viewModel: DrabeTiaViewModel by inject {
        parametersOf(
            presenter,
            requireArguments().getParcelable<Args>("ARGS")
                ?: throw IllegalStateException("No screen arguments"),
        )
    }

    private val contentPadding = ScreenType.BottomSheet(24f)

    /**
     * Scoped by the same scopeId that later goes in as openFilter's first argument.
     */
    private val analytics: ProductFilterNavigator by inject {
        val args = requireArguments().getParcelable<Args>("ARGS")
            ?: throw IllegalStateException("No screen arguments")
        parametersOf(args.scopeId)
    }

    @Composable
    override fun renderContent() {
        val args = requireArguments().getParcelable<Args>("ARGS")
            ?: throw IllegalStateException("No screen arguments")

        // Keyed on Unit, so it starts once and keeps collecting the flow from the state it first
        // read. That flow reads the view model's single channel, so later clicks still arrive.
        LaunchedEffect(Unit) {
            viewModel.viewState.value.openLeaveReviewClicked.collect { item ->
                analytics.openFilter(
                    args.scopeId,
                    false,
                    null,
                    null,
                    0.0,
                    item.id.toLong(),
                    item.sku.product.title,
                    "",
                    item.dateBought,
                    item.sku.photo.original.high,
                    item.sku.product.id,
                    item.sku.id,
                    emptyArray(),
                    { onDismissCallback?.invoke(true) },
                    AccountSection.MAIN,
                )
            }
        }
        ReviewList(viewModel.viewState.value, viewModel::onEvent)
    }

    /**
     * Close makes the view model run its use case and then call onClose.
     */
    override fun onScreenCleared() {
        viewModel.onEvent(ReviewsEvent.Close)
    }

    override fun getSuggestShopData() = contentPadding

    companion object {
        /**
         * Static and shared by every instance. The callback passed to openFilter invokes it with
         * true, if it has been set.
         */
        var onDismissCallback: ((Boolean) -> Unit)? = null
    }

    @Parcelize
    data class Args(
        val scopeId: String,
        val products: List<DrabeTiaBlockItem>
    ) : Parcelable
}
