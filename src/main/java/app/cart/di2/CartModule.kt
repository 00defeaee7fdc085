/*
 * Registers three factory definitions in a Koin module: a ShopApi created from Retrofit, a
 * ShopViewModel built by CartViewModelDefinition, and a CartService built by
 * CartServiceDefinition. The two class-based definitions are each wrapped in
 * FactoryInstanceFactory with Kind.Factory and passed to module.b, so every lookup runs the
 * definition again. cartModule holds what r_2.q returns for the single builder instance.
 */
package app.cart.di2

import fv.b
import a7.r_2
import app.cart.data.CartService
import app.shop.ui.ShopApi
import app.shop.ui.ShopViewModel
import config.ServiceTag
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import org.koin.core.module.Module
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory

object CartModule {

    val cartModule = r_2.q(CartModuleBuilder.instance)

    private class CartModuleBuilder : (Module) -> Unit {

        companion object {
            val instance = CartModuleBuilder()
        }

        override fun invoke(module: Module) {
            // This lookup only matches a Retrofit registered under the ServiceTag.Api name, and
            // each resolution creates a new ShopApi proxy from it.
            module.factory { get<Retrofit>(named(ServiceTag.Api.value)).create(ShopApi::class.java) }
            module.b(
                FactoryInstanceFactory(
                    cv.a_2(
                        iv.b_2.e,
                        ShopViewModel::class,
                        null,
                        CartViewModelDefinition.instance,
                        Kind.Factory
                    )
                )
            )
            // A new CartServiceDefinition is built here, while the view-model entry reuses the
            // shared CartViewModelDefinition.instance.
            module.b(
                FactoryInstanceFactory(
                    cv.a_2(
                        iv.b_2.e,
                        CartService::class,
                        null,
                        CartServiceDefinition(),
                        Kind.Factory
                    )
                )
            )
        }
    }
}
