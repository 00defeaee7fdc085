/*
 * Shows the discount calculation in a bottom sheet. Its Args are read from the "ARGS" bundle key
 * and passed, together with the presenter, as Koin parameters to build the view model lazily.
 * renderContent shows that view model's viewState through showDiscounts. When the screen is
 * cleared, it resolves the AppRouter from the Koin scope named by Args.scopeId and goes back to
 * root. Each lookup throws "No screen arguments" if the bundle lacks Args.
 */
package app.cart.presentation

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.cart.model.CartItem
import app.cart.ui.showDiscounts
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import app.navigation3.AppRouter
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class DiscountsScreen: BaseScreenFragment() {

    @Parcelize
    data class Args(val scopeId: String, val cartItems: List<CartItem>) : Parcelable

    /**
     * This lambda runs only when the view model is first resolved, so the arguments must already
     * be set by the first render.
     */
    private val argsProvider: () -> ParametersHolder = {
        val arguments = requireArguments()
        parametersOf(
            arguments.getParcelable<Args>(
                "ARGS"
            ) ?: error("No screen arguments"),
            this.presenter
        )
    }

    private val viewModelLazy = inject<CartNewDiscountsViewModel>(parameters = argsProvider)

    // Router of the cart scope named by the screen arguments
    private val routerLazy = lazy {
        val koin = getKoin()
        val arguments = requireArguments()
        val args = arguments.getParcelable<Args>(
            "ARGS"
        ) ?: error("No screen arguments")
        // getScope expects the scope to already exist, whereas DrabeTiaScreen calls
        // getOrCreateScope.
        val scope = koin.getScope(args.scopeId)
        scope.get<AppRouter>()
    }

    private val screenType = ScreenType.BottomSheet(0f)

    override fun getSuggestShopData(): ScreenType {
        return screenType
    }

    @Composable
    override fun renderContent() {
        val state = viewModelLazy.value.viewState.value
        showDiscounts(viewState = state)
    }

    override fun onScreenCleared() {
        routerLazy.value.backToRoot()
    }

}
