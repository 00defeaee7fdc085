/*
 * Declares the favorites Koin module. Every registration is a factory, so each lookup builds a
 * fresh instance, and the view model, back-button use case, repositories and Retrofit API resolve
 * one another through these definitions.
 */
package favorites

import app.favorites.FavoritesApi
import app.favorites.data.FavoritesInteractorImpl
import app.favorites.data.FavoritesRemoteDelegate
import config.ServiceTag
import org.koin.core.qualifier.named
import product.source.CartRepository
import product.source.ProductRepository
import retrofit2.Retrofit
import app.favorites.domain.GetFavoritesBackButtonVisibility
import org.koin.core.module.Module
import org.koin.dsl.module

object FavoritesModule {
     val module = module {
        // invoke(this) passes the module DSL receiver in, so the registrations below land in this
        // module.
        object : Function1<Module, Unit> {
            override fun invoke(module: Module) {
                module.factory<FavoritesViewModel>(definition = FavoritesViewModelFactory)
                module.factory<GetFavoritesBackButtonVisibility>(definition = CartUseCaseFactory)
                module.factory<CartRepository> { FavoritesInteractorImpl(get(), get(), get()) }
                module.factory<ProductRepository> { FavoritesRemoteDelegate(get()) }
                // Uses the Retrofit instance registered under the ServiceTag.Api name.
                module.factory { get<Retrofit>(named(ServiceTag.Api.value)).create(FavoritesApi::class.java) }
            }
        }.invoke(this)
    }
}
