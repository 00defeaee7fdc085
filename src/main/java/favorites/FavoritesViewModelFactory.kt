/*
 * Koin factory function that builds FavoritesViewModel by resolving each constructor dependency
 * from the scope; the passed parameters are not used.
 */
package favorites

import app.auth.bridge.ProductNavigator
import app.callbacks.BooleanCallback
import app.empty.popular.PopularOfferInteractor
import app.favorites.domain.GetFavoritesBackButtonVisibility
import data.local.products.ViewedProductsReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.source.CartRepository
import quick.cart.GetAddToCartAction
import ru.mivevik.data.local.db.LocalDatabase

object FavoritesViewModelFactory : Function2<Scope, ParametersHolder, FavoritesViewModel> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): FavoritesViewModel {
        // favoritesDao is the CartRepository, which FavoritesModule binds to
        // FavoritesInteractorImpl. checkoutRepository is the GetAddToCartAction that
        // AddToCartContinuation calls with a product id and page value. backButtonVisibility comes
        // from CartUseCaseFactory.
        return FavoritesViewModel(
            callback = koinScope.get<BooleanCallback>(),
            favoritesDao = koinScope.get<CartRepository>(),
            checkoutRepository = koinScope.get<GetAddToCartAction>(),
            popularProductsSource = koinScope.get<PopularOfferInteractor>(),
            viewedProductsSource = koinScope.get<ViewedProductsReader>(),
            database = koinScope.get<LocalDatabase>(),
            productCardNavigator = koinScope.get<ProductNavigator>(),
            backButtonVisibility = koinScope.get<GetFavoritesBackButtonVisibility>()
        )
    }
}
