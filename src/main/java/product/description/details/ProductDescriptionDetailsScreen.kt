/*
 * Hosts the product description details screen. It reads parcelable arguments from the fragment
 * bundle and resolves the view model with them and the base screen's presenter. It then renders
 * Compose content from the view model's current state and sends UI events back through onEvent.
 */
package product.description.details

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivevik.feature.product.description.details.impl.presentation.compose.ProductDescriptionDetailsContent

class ProductDescriptionDetailsScreen : BaseScreenFragment() {

    /**
     * Stored in the bundle under the "ARGS" key; title is optional, but details is required.
     */
    @Parcelize
    data class Args(
        val productId: Int,
        val scopeId: String,
        val title: String?,
        val details: String,
    ) : Parcelable

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    // Resolved from Koin with the screen arguments and the base screen's dependencies.
    private val viewModel by inject<ProductDescriptionDetailsViewModel> {
        // The arguments are read when the injected view model is first accessed; a missing "ARGS"
        // entry throws instead of passing null.
        parametersOf(
            requireArguments().getParcelable<Parcelable>("ARGS")
                ?: throw IllegalStateException("No screen arguments"),
            presenter
        )
    }

    @Composable
    override fun renderContent() {
        ProductDescriptionDetailsContent(viewModel.viewState.value, viewModel::onEvent)
    }
}
