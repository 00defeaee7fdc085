/*
 * Hosts the loader UI as a screen fragment. It builds the view model from the Koin scope using the
 * Args stored under "ARGS", renders CydatoLoaderContent from the view model's state and sends UI
 * events back to onEvent.
 */
package cydato.loader

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.cydato.loader.CydatoLoaderContent
import app.navigation2.TabNavigator
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import app.util2.CoreUtils
import kotlinx.parcelize.Parcelize

class CydatoLoaderScreen: BaseScreenFragment() {

    /**
     * Resolved once, on first access. It requires an Args parcelable under "ARGS", otherwise it
     * throws IllegalStateException before reaching Koin.
     */
    private val viewModel: CydatoLoaderViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CoreUtils.getKoinScope(this).get<CydatoLoaderViewModel> {
            val args = requireArguments().getParcelable<Parcelable>("ARGS")
                ?: throw IllegalStateException("No screen arguments")
            CoreUtils.formatArgs(
                presenter,
                (args as Args).scopeId,
            )
        }
    }

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    @Composable
    override fun renderContent() {
        CydatoLoaderContent(
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent,
        )
    }

    /**
     * The tab bar is hidden only when the host activity is a TabNavigator; otherwise nothing
     * happens.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val parent = requireActivity() as? TabNavigator
        parent?.clearBackStack()
    }

    /**
     * Only scopeId is carried; it is passed to formatArgs together with the presenter.
     */
    @Parcelize
    data class Args(val scopeId: String): Parcelable
}
