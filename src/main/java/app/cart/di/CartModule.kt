/*
 * Collects the cart's dependency definitions into one value, cartModule, built by the block handed
 * to q. Most lines bind a type to a ready-made factory object that takes the scope and the
 * definition parameters. The rest are lambdas whose get() calls resolve each constructor argument
 * by the parameter type Kotlin infers there. A few definitions lean on others:
 * ClearLocalCartUseCase calls into ClearCart, CartDao casts another factory's result, and the two
 * cart view models receive their screen Args and Dependencies as parameters.
 */
package app.cart.di

import cart.ClearLocalCartUseCase
import a7.q
import analytics.events2.AddToCartTracker
import app.analytics.buffer.factory
import android.content.SharedPreferences
import app.cart.AppState
import app.cart.CartStore
import app.cart.GetOffers
import app.cart.StatisticsManager
import app.cart.UserManager
import app.ixterel.IxteRelViewModel
import com.telsatro.keanalytics.interactors.cart.SendAddToCartEvent
import com.telsatro.keanalytics.interactors.cart.SendIxteRelClickedEvent
import dao.CartDao
import gv.asDefinitionParameters
import ixterel.IxteRelLauncher
import quick.cart.GetAddToCartAction
import app.cart.presentation.CartNewDiscountsViewModel
import app.coroutines.AsyncCombiner
import cart.interactor.CalculateCartPriceImpl
import app.cart.presentation.CartNewViewModel
import app.cart.gateway.CartItemsGateway
import app.cart.gateway.CartItemsGatewayImpl
import app.coroutines.SuspendRequestHandler
import app.coroutines.SuspendResponseHandler
import cart.data.CartAddGateway
import cart.data.CartSkuSyncGateway
import cart.interactor.GetCartItemsImpl
import app.cart.presentation.DiscountsScreen
import app.cart.presentation.DrabeTiaScreen
import app.screen.viewmodel.CompositionViewModel
import app.cart5.LocalCartGateway
import app.cart5.RemoteCartGateway
import app.cart7.AddItemToCart
import app.cart7.CartItemsFlowProvider
import app.cart7.CartItemsCountProvider
import app.cart7.CartMerger
import app.cart7.CartPriceOnBackendFlag
import app.cart7.CartSynchronizer
import app.cart7.ChangeItemAmountInCart
import app.cart7.ClearCart
import app.cart7.GetCartAmountForSku
import app.cart7.ItemAmountUpdater
import app.cart7.MergeCart
import app.cart7.MoveCartItemToFavorites
import app.cart7.RemoveItemFromCart
import app.cart7.RemoveItemFromCartImpl
import di.factories2.AddressServiceDefinition
import di.factories2.AnalyticsServiceDefinition
import di.factories2.BasketRepositoryDefinition
import di.factories2.CartViewModelDefinition
import di.factories2.CatalogRepositoryDefinition
import di.factories2.CheckoutServiceDefinition
import di.factories2.DatabaseDaoDefinition
import di.factories2.DeliveryServiceDefinition
import di.factories2.LocalDaoDefinition
import di.factories2.NetworkClientDefinition
import di.factories2.ProfileServiceDefinition
import di.factories2.ProductCacheDefinition
import di.factories2.SettingsServiceDefinition
import di.factories2.TrackingServiceDefinition
import di.factories2.WishlistServiceDefinition

/**
 * Because cartModule is a property of an object, it is computed once, when CartModule is first
 * used.
 */
object CartModule {
    val cartModule = q {
        // CartViewModelFactory resolves AddItemToCart, CartActionHandler and LocalCartGateway from
        // the scope each time it builds the view model.
        factory<IxteRelViewModel>(null, CartViewModelFactory)
        // IxteRelEventFactory resolves SendIxteRelClickedEvent, ProductGateway, AddItemToCart and
        // LocalCartGateway, so it relies on the definitions for those types.
        factory<GetAddToCartAction>(null, IxteRelEventFactory)
        factory { SendIxteRelClickedEvent() }
        // MiniCartFactory ignores both arguments and returns the IxteRelLauncher object itself.
        factory<IxteRelLauncher>(null, MiniCartFactory)
        // The cart's use cases, built by the di.factories2 definitions that no module registered.
        factory<CartItemsFlowProvider>(null, AddressServiceDefinition)
        factory<AddItemToCart>(null, BasketRepositoryDefinition)
        factory<MergeCart>(null, CatalogRepositoryDefinition)
        factory<CartSynchronizer>(null, CheckoutServiceDefinition)
        factory<ChangeItemAmountInCart>(null, DeliveryServiceDefinition)
        factory<CartMerger>(null, NetworkClientDefinition)
        factory<RemoteCartGateway>(null, ProductCacheDefinition)
        factory<ClearCart>(null, SettingsServiceDefinition)
        // Clearing the local cart (the sign-in interceptor's, when no access token is stored) is ClearCart's.
        factory<ClearLocalCartUseCase> { ClearLocalCartUseCase { get<ClearCart>().clearCart() } }
        factory<CartPriceOnBackendFlag>(null, TrackingServiceDefinition)
        factory<GetCartAmountForSku>(null, WishlistServiceDefinition)
        factory<ItemAmountUpdater>(null, CartViewModelDefinition)
        // Among the cart7 use cases here, only RemoveItemFromCart is built inline, from three
        // arguments resolved by type.
        factory<RemoveItemFromCart> { RemoveItemFromCartImpl(get(), get(), get()) }
        factory<MoveCartItemToFavorites>(null, AnalyticsServiceDefinition)
        factory { CartStore(get(), get(), get()) }
        // The cart's selection is kept while the app runs.
        single { AppState.Preferences() }
        // The resolved type is named explicitly here rather than inferred from the constructor.
        factory { UserManager(get<SharedPreferences>()) }
        factory { StatisticsManager(get()) }
        factory { GetOffers(get()) }
        // Requests for SendAddToCartEvent are answered with an AddToCartTracker.
        factory<SendAddToCartEvent> { AddToCartTracker(get()) }
        factory<CartItemsCountProvider>(null, ProfileServiceDefinition)
        factory<LocalCartGateway>(null, LocalDaoDefinition)
        // The lambda's parameters are passed on through asDefinitionParameters, and the result is
        // cast to CartDao, which throws ClassCastException if it is anything else.
        factory<CartDao> { DatabaseDaoDefinition(this, it.asDefinitionParameters()) as CartDao }
        // The new cart's removals (sent while signed in), favourites and lines.
        factory<SuspendResponseHandler> { CartSkuSyncGateway(get(), get()) }
        factory<SuspendRequestHandler> { CartAddGateway(get()) }
        factory<CartItemsGateway> { CartItemsGatewayImpl(get()) }
        // The cart screens pass their Args and the screen's dependencies.
        factory { (args: DrabeTiaScreen.Args, dependencies: CompositionViewModel.Dependencies) ->
            CartNewViewModel(args, dependencies, get(), get(), get(), get(), get(), GetCartItemsImpl(get()), get(), get())
        }
        factory<AsyncCombiner> { CalculateCartPriceImpl(get()) }
        // Only cartItems is taken from the discounts Args, and dependencies is passed first.
        // CartNewViewModel above instead takes the whole Args, then dependencies, and builds its
        // GetCartItemsImpl inline.
        factory { (args: DiscountsScreen.Args, dependencies: CompositionViewModel.Dependencies) ->
            CartNewDiscountsViewModel(dependencies, args.cartItems, get())
        }
    }
}
