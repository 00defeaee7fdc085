/*
 * Declares the Koin bindings for per-screen navigation and for the bridge interfaces that screens
 * use. Each screen scope owns one AppRouter, and the Navigator, Attachable and ScreenHolder built
 * inside that scope resolve against it. The bridge bindings are factories, so every lookup builds
 * a new object. The lambda bindings that take a scope id reach that screen's router through
 * ScreenRouters, so an object built for an id shares the router of the scope with that id.
 */
package app.di18

import app.auth.bridge.OnAuthResultListener
import app.auth.bridge.ActionListener
import app.auth.bridge.CategoryNavigator
import app.auth.bridge.ChatWithSellerNavigator
import app.auth.bridge.DeepLinkOpener
import app.auth.bridge.FavoriteAction
import app.auth.bridge.FavoriteStateAction
import app.auth.bridge.ProductIdAction as ItemActionListener
import app.auth.bridge.OnNavigationListener
import app.auth.bridge.ProductCategoryAction
import app.auth.bridge.ProductFilterNavigator
import app.auth.bridge.ProductNavigator
import app.auth.bridge.ProductPhotoNavigator
import app.auth.bridge.ProductScreenMarker
import app.auth.bridge.ProductScreenNavigator
import app.auth.bridge.ScreenMarker
import app.auth.bridge.ScreenRegistry as ScreenScope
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
import app.analytics.buffer.factory
import app.auth.bridge.ActionRouterPusher
import app.auth.bridge.ChatWithSellerNavigatorImpl
import app.auth.bridge.FavoriteActionImpl
import app.auth.bridge.ProductCategoryActionImpl
import app.auth.bridge.ProductPhotoNavigatorImpl
import app.auth.bridge.ShareProductAction
import app.auth.bridge.SignInController
import app.auth.bridge.SubscriptionNavigatorImpl
import app.delivery3.DeliveryPointSheetOpener
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import app.callback2.ResultCallback

/** Koin module with the screen-scoped navigation and the bridge bindings. */
object AppModule {
val appModule = module {
    // Navigation lives per screen scope.
    scope<ScreenScope> {
        // scoped gives one AppRouter per screen scope, and that router is tagged with the scope's
        // id, the same string that is later passed to ScreenRouters.of.
        scoped<AppRouter> { AppRouter().also { it.scopeId = id } }
        // The definition object is created once when the module is built, and the factory then
        // creates a new Navigator on every lookup.
        factory<Navigator>(definition = FragmentPresenterFactory())
        factory<Attachable>(definition = CacheValueFactory())
        // Here get() resolves inside the screen scope, so the holder wraps that scope's single
        // router rather than a new one.
        factory<ScreenHolder<AppRouter>> { ScreenHolder(get()) }
    }

    factory<OnNavigationListener>(definition = ServiceFactoryDefinition)
    // PairFactory needs one String parameter, which it forwards to both the category and the
    // product action.
    factory<ActionListener>(definition = PairFactory)
    factory<ProductNavigator>(definition = StateHolderFactory())
    factory<ItemActionListener>(definition = TitleFactory())
    factory<SearchSuggestAction>(definition = StringFactoryDefinition)
    // The actions below take the screen's scope id as their one parameter.
    factory<ShopAction>(definition = UrlFactory())
    factory<FavoriteStateAction>(definition = CodeFactory())
    // Resolving this needs the scope id as the first parameter; a lookup without it fails when the
    // parameters are destructured.
    factory<ResultCallback> { (scopeId: String) -> DeliveryPointSheetOpener(ScreenRouters.of(scopeId)) }
    factory<FavoriteAction> { (scopeId: String) -> FavoriteActionImpl(scopeId) }
    factory<ProductCategoryAction> { (scopeId: String) -> ProductCategoryActionImpl(scopeId) }
    // This uses the same definition class as the ItemActionListener binding, but a separate
    // instance of it.
    factory<CategoryNavigator>(definition = TitleFactory())
    factory<VoidAction>(definition = TextRecordFactory)
    factory<WebLinkOpener>(definition = EmptyStateFactory2)
    factory<ProductScreenMarker>(definition = NamedStringFactory1)
    factory<ScreenMarker>(definition = NamedRecordFactory1)
    // The navigators below use the router of the screen scope with the given id.
    factory<ProductPhotoNavigator> { (scopeId: String) -> ProductPhotoNavigatorImpl(ScreenRouters.of(scopeId)) }
    factory<ProductFilterNavigator>(definition = NamedNameFactory1)
    factory<SubscriptionNavigator> { (scopeId: String) -> SubscriptionNavigatorImpl(ScreenRouters.of(scopeId)) }
    factory<ProductScreenNavigator> { (scopeId: String) -> SignInController(ScreenRouters.of(scopeId)) }
    factory<ChatWithSellerNavigator> { (scopeId: String) -> ChatWithSellerNavigatorImpl(ScreenRouters.of(scopeId)) }
    factory<TripleStringAction> { (scopeId: String) -> ActionRouterPusher(ScreenRouters.of(scopeId)) }
    factory<VoidAction2> { (scopeId: String) -> ShareProductAction(ScreenRouters.of(scopeId)) }
    factory<OnAuthResultListener>(definition = LabelFactory())
    factory<DeepLinkOpener>(definition = EmptyFactoryDefinition)
}

    /** The router of the screen scope with this id; the scope is created if it does not exist yet (as ScopedBase does). */
    private object ScreenRouters : KoinComponent {
        /**
         * The TypeQualifier makes a newly created scope use the ScreenScope definitions, so get()
         * returns its scoped router. Two calls with "s1" give the same router, while "s2" gives
         * another.
         */
        fun of(scopeId: String): AppRouter =
            getKoin().getOrCreateScope(scopeId, TypeQualifier(ScreenScope::class)).get()
    }
}
