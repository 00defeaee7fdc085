/*
 * Hosts the product video screen. It reads Args from the fragment arguments and gets the view
 * model from the Koin scope with the presenter and those Args. It then renders the content and
 * sends each UI event back to the view model.
 */
package productvideo.presentation

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import ru.mivevik.feature.product.video.impl.presentation.compose.ProductVideoContent

class ProductVideoScreen : BaseScreenFragment() {

    /**
     * Built on first access and reused afterwards; it throws IllegalStateException if the
     * arguments hold no Args under "ARGS".
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ProductVideoViewModel> {
            parametersOf(
                presenter,
                requireArguments().getParcelable<Args>("ARGS")
                    ?: throw IllegalStateException("No screen arguments")
            )
        }
    }

    @Parcelize
    data class Args(
        val scopeId: String,
        val productId: Int,
        val skuId: Int?,
        val url: String,
    ) : Parcelable

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    @Composable
    override fun renderContent() {
        ProductVideoContent(viewModel.viewState.value, viewModel::onEvent)
    }
}
