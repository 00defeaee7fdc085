package app.cart.di

import a7.q
import app.analytics.buffer.factory
import app.ixterel.IxteRelViewModel
import ixterel.IxteRelLauncher
import quick.cart.GetAddToCartAction

object CartModule {
    /**
     * Registered as factories, so every request gets a new instance.
     */
    val cartModule = q {
        factory<IxteRelViewModel>(null, CartViewModelFactory)
        factory<GetAddToCartAction>(null, IxteRelEventFactory)
        factory<IxteRelLauncher>(null, MiniCartFactory)
    }
}
