/*
 * Shows the cart through CartContent, using the CartNewViewModel that Koin builds from the "ARGS"
 * bundle arguments and the presenter. UI events go to the view model's onEvent. The other two
 * callbacks navigate through the AppRouter of the Koin scope named by scopeId, which is created
 * under the MainActivity qualifier if it is absent. One callback forwards to a fragment built by
 * CartNewFragmentCreator, and checkout sends CheckoutParams through CheckoutEvents. Each callback
 * reads the arguments again, so they must still be present when it fires.
 */
package app.cart.presentation

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.cart.ui.CartContent
import app.checkout.events.CheckoutEvents
import app.mapping.toCartData
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import analytics.qualifier.TypeQualifier
import com.caltetix.android.MainActivity

class DrabeTiaScreen: BaseScreenFragment() {

    @Parcelize
    data class Args(val scopeId: String) : Parcelable


    private val argsProvider: () -> ParametersHolder = {
        val arguments = requireArguments()
        parametersOf(
            arguments.getParcelable<Args>(
                "ARGS"
            ) ?: error("No screen arguments"),
            this.presenter
        )
    }

    /**
     * Marked internal so that other code in the module, such as CartNewFragmentCreator, which
     * receives this screen, can reach the view model.
     */
    internal val viewModelLazy = inject<CartNewViewModel>(parameters = argsProvider)

    override fun getSuggestShopData(): ScreenType {
        return ScreenType.EmptyScreen
    }

    @Composable
    override fun renderContent() {
        val state = viewModelLazy.value.viewState.value
        CartContent(
            state, {
                val arguments = requireArguments()
                val args = arguments.getParcelable<Args>(
                    "ARGS"
                ) ?: error("No screen arguments")
                getKoin().getOrCreateScope(args.scopeId, TypeQualifier(MainActivity::class))
                    .get<AppRouter>()
                    .forward(FragmentScreen("drabeTiaBlock",
                        CartNewFragmentCreator(args.scopeId, this)), false)
            },
            onCheckout = { totalSum ->
                // The chosen lines, with their amounts and the total the cart shows, go to the checkout on the activity scope's router.
                val args = requireArguments().getParcelable<Args>("ARGS") ?: error("No screen arguments")
                val items = viewModelLazy.value.availableItemsState.value.filter { it.checked }
                CheckoutEvents.sendCheckoutParams(
                    getKoin().getOrCreateScope(args.scopeId, TypeQualifier(MainActivity::class)).get<AppRouter>(),
                    CheckoutEvents.CheckoutParams(
                        totalSum.toDouble(),
                        items.map { it.toCartData() },
                        viewModelLazy.value.deliveryThreshold.value.toDouble(),
                        false
                    )
                )
            },
            onEvent = viewModelLazy.value::onEvent
        )
    }
}
