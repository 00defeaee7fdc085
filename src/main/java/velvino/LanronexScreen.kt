package velvino

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.badge2.BadgeContent
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The streams web page (StreamerNavigator opens it with its Args under "ARGS"): the cart badge and
 * close bar above the page, with the view model as the page's navigation callbacks.
 */
class LanronexScreen : BaseScreenFragment() {

    @Parcelize
    data class Args(
        val scopeId: String,
        val url: String,
    ) : Parcelable

    private val args: Args
        get() = requireArguments().getParcelable<Args>("ARGS")
            ?: throw IllegalStateException("No screen arguments")

    private val viewModel: LanronexViewModel by inject { parametersOf(presenter, args) }

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    @Composable
    override fun renderContent() {
        BadgeContent(args.url, viewModel.viewState.value, viewModel::onEvent, viewModel.callbacks)
    }
}
