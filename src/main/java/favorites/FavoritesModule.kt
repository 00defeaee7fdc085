package favorites

import app.favorites.domain.GetFavoritesBackButtonVisibility
import org.koin.core.module.Module
import org.koin.dsl.module

object FavoritesModule {
     val module = module {
        object : Function1<Module, Unit> {
            override fun invoke(module: Module) {
                // Registered as factory, so each lookup gets a new instance and nothing is shared.
                module.factory<FavoritesViewModel>(definition = FavoritesViewModelFactory)
                module.factory<GetFavoritesBackButtonVisibility>(definition = CartUseCaseFactory)
            }
        }.invoke(this)
    }
}
