package app.di18

import app.auth.bridge.OnAuthResultListener
import bridge.ActionListener
import app.auth.bridge.ChatWithSellerNavigator
import bridge.CombinedActionListener
import app.auth.bridge.DeepLinkOpener
import app.auth.bridge.FavoriteAction
import app.auth.bridge.FavoriteStateAction
import bridge.ItemActionListener
import bridge.LinkHandler
import app.auth.bridge.OnNavigationListener
import app.auth.bridge.ProductCategoryAction
import app.auth.bridge.ProductFilterNavigator
import app.auth.bridge.ProductNavigator
import app.auth.bridge.ProductPhotoNavigator
import app.auth.bridge.ProductScreenMarker
import app.auth.bridge.ProductScreenNavigator
import app.auth.bridge.ScreenMarker
import bridge.ScreenScope
import app.auth.bridge.SearchSuggestAction
import app.auth.bridge.ShopAction
import app.auth.bridge.SubscriptionNavigator
import app.auth.bridge.TripleStringAction
import app.auth.bridge.VoidAction
import app.auth.bridge.VoidAction2
import app.auth.bridge.WebLinkOpener
import app.navigation3.AppRouter
import app.navigation3.Attachable
import app.navigation3.Navigator
import app.navigation3.ScreenHolder
import org.koin.dsl.module
import app.callback2.ResultCallback

/** Koin module with the screen-scoped navigation and the bridge bindings. */
object AppModule {
val appModule = module {
    // Navigation lives per screen scope.
    scope<ScreenScope> {
        // One AppRouter per ScreenScope instance, reused by every resolution in that scope until
        // the scope is closed.
        scoped<AppRouter>(definition = AppRouterDefinition)
        // Factories build a new object on every resolution within the scope; only the router above
        // is cached.
        factory<Navigator>(definition = NavigatorDefinition)
        factory<Attachable>(definition = AttachableDefinition)
        factory<ScreenHolder>(definition = ScreenHolderDefinition)
    }

    // Bindings outside the scope are plain factories, so nothing here is cached between
    // resolutions.
    factory<OnNavigationListener>(definition = OnNavigationListenerDefinition)
    factory<ActionListener>(definition = ActionListenerDefinition)
    factory<ProductNavigator>(definition = ProductNavigatorDefinition)
    factory<ItemActionListener>(definition = ItemActionListenerDefinition)
    factory<SearchSuggestAction>(definition = SearchSuggestActionDefinition)
    factory<ShopAction>(definition = ShopActionDefinition)
    factory<FavoriteStateAction>(definition = FavoriteStateActionDefinition)
    factory<ResultCallback>(definition = ResultCallbackDefinition)
    factory<FavoriteAction>(definition = FavoriteActionDefinition)
    factory<ProductCategoryAction>(definition = ProductCategoryActionDefinition)
    // TextRecordFactory reads a String from the first parameter, so callers must pass one with
    // parametersOf.
    factory<VoidAction>(definition = TextRecordFactory)
    // PairFactory also needs one String parameter, which it forwards to both ItemActionListener
    // and SearchSuggestAction.
    factory<CombinedActionListener>(definition = PairFactory)
    factory<WebLinkOpener>(definition = EmptyStateFactory2)
    factory<LinkHandler>(definition = LinkHandlerDefinition)
    factory<ProductScreenMarker>(definition = ProductScreenMarkerDefinition)
    factory<ScreenMarker>(definition = ScreenMarkerDefinition)
    factory<ProductPhotoNavigator>(definition = ProductPhotoNavigatorDefinition)
    factory<ProductFilterNavigator>(definition = ProductFilterNavigatorDefinition)
    factory<SubscriptionNavigator>(definition = SubscriptionNavigatorDefinition)
    factory<ProductScreenNavigator>(definition = ProductScreenNavigatorDefinition)
    factory<ChatWithSellerNavigator>(definition = ChatWithSellerNavigatorDefinition)
    factory<TripleStringAction>(definition = TripleStringActionDefinition)
    factory<VoidAction2>(definition = VoidAction2Definition)
    factory<OnAuthResultListener>(definition = OnAuthResultListenerDefinition)
    factory<DeepLinkOpener>(definition = DeepLinkOpenerDefinition)
}
}
