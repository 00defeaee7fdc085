package app.cart.di

import a7.q
import app.analytics.buffer.factory
import app.ixterel.IxteRelViewModel
import ixterel.IxteRelLauncher
import quick.cart.GetAddToCartAction
import app.cart.presentation.CartNewDiscountsViewModel
import app.cart.presentation.CartNewViewModel
import app.cart.presentation.DiscountsScreen
import app.cart.presentation.DrabeTiaScreen
import app.screen.viewmodel.CompositionViewModel

object CartModule {
    /**
     * Registered as factories, so every request gets a new instance.
     */
    val cartModule = q {
        factory<IxteRelViewModel>(null, CartViewModelFactory)
        factory<GetAddToCartAction>(null, IxteRelEventFactory)
        factory<IxteRelLauncher>(null, MiniCartFactory)
        // The cart screens pass their Args and the screen's dependencies.
        factory { (args: DrabeTiaScreen.Args, dependencies: CompositionViewModel.Dependencies) ->
            CartNewViewModel(args, dependencies, get(), get(), get(), get(), get())
        }
        factory { (args: DiscountsScreen.Args, dependencies: CompositionViewModel.Dependencies) ->
            CartNewDiscountsViewModel(dependencies, args.cartItems, get())
        }
    }
}
