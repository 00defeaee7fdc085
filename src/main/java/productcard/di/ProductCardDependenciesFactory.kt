/*
 * Builds a ProductListViewModel from three call-time parameters and eight lookups in the Koin
 * scope. The activity and listing args are captured by two lambdas, which open a product screen or
 * the IxteRelLauncher. Every other collaborator is resolved once per call and passed straight
 * through.
 */
package productcard.di

import androidx.fragment.app.FragmentActivity
import app.auth.bridge.ProductNavigator
import app.auth.bridge.ProductNavigator.ProductMinimalData
import app.listing.presentation.ListingRenderer.ListingArgs
import app.screen.viewmodel.CompositionViewModel.Dependencies
import cardmodel.ProductCardViewModel
import quick.cart.GetAddToCartAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.NullableBooleanProvider
import product.BooleanCallback
import product.list.ProductListViewModel
import product.source.CartItemUpdater
import product.source.CartRepository
import ixterel.IxteRelLauncher

internal object ProductCardDependenciesFactory : (Scope, ParametersHolder) -> ProductListViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductListViewModel {
        // The holder is destructured by position, so callers must supply the activity, the args
        // and the dependencies in exactly this order.
        val (activity: FragmentActivity, args: ListingArgs, dependencies: Dependencies) = params
        val cartRepository = scope.get<CartRepository>()
        val productNavigator = scope.get<ProductNavigator>()
        val ixteRelLauncher = scope.get<IxteRelLauncher>()
        val cartItemUpdater = scope.get<CartItemUpdater>()
        val productAnalytics = scope.get<GetAddToCartAction>()
        val buyButtonEnabledExperiment = scope.get<NullableBooleanProvider>()
        val adultConfirmation = scope.get<BooleanCallback>()
        // ProductCardModule registers ProductCardViewModel as a factory, so each list view model
        // built here gets its own new instance as cartInteractor.
        val productCardViewModel = scope.get<ProductCardViewModel>()
        // The lambdas run only when the view model calls them. openProduct then gets the activity
        // as context, and openIxteRel gets the activity's supportFragmentManager plus
        // args.pageType.value.
        return ProductListViewModel(
            cartRepository = cartRepository,
            minimalDataLoader = { productId: Int, data: ProductMinimalData, ->
                productNavigator.openProduct(
                    context = activity,
                    id = productId,
                    productInfo = data
                )
            },

            cardActionHandler = { productData ->
                ixteRelLauncher.openIxteRel(
                    fragmentManager = activity.supportFragmentManager,
                    productCardPayloadData = productData,
                    pageType = args.pageType.value
                )
            },

            favoritesRepository = cartItemUpdater,
            tracker = productAnalytics,
            adultGate = buyButtonEnabledExperiment,
            adultGateFlow = adultConfirmation,
            cartInteractor = productCardViewModel,
            args = args,
            dependencies = dependencies
        )
    }
}
