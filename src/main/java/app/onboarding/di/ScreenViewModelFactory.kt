/*
 * Builds DorraNoViewModel from four positional parameters. The scope id names a Koin scope whose
 * AppRouter is passed, with the id, to resolve the ScreenRouter. The times and flag go into
 * ScopedDataSourceProvider, which resolves a new paging source each time the view model invokes
 * it.
 */
package app.onboarding.di

import analytics.events2.ConfigHolder
import analytics.events2.ProductImpressionTracker
import analytics.tracker.AnalyticsTracker
import app.auth.bridge.ScreenRegistry
import app.navigation3.AppRouter
import app.dorrano.DorraNoViewModel
import navigation.ScreenRouter
import org.koin.core.parameter.ParametersHolder
import analytics.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import product.source.CartRepository
import quick.cart.GetAddToCartAction
import screen.ScreenContext

/**
 * The order is fixed as Long, Long, String, Boolean, and a missing or mistyped parameter fails
 * resolution. Only endTime is also passed to the view model directly.
 */
internal val screenViewModelFactory: (Scope, ParametersHolder) -> DorraNoViewModel = { koinScope, params ->
    val (startTime: Long, endTime: Long, scopeId: String, enabled: Boolean) = params
    val screenIdType = TypeQualifier(ScreenRegistry::class)
    val koin = koinScope.getKoin()
    // Reuse the screen scope with this id, or create it when it does not exist yet.
    val appRouter = (koin.getScopeOrNull(scopeId)
        ?: koin.createScope(scopeId, screenIdType)).get<AppRouter>()
    DorraNoViewModel(
        paginatedOfferContent = ScopedDataSourceProvider(
            koinScope,
            startTime,
            endTime,
            enabled
        ),
        endTime = endTime,
        cartRepository = koinScope.get<CartRepository>(),
        getAddToCartAction = koinScope.get<GetAddToCartAction>(),
        analyticsTracker = koinScope.get<AnalyticsTracker>(),
        productImpressionTracker = koinScope.get<ProductImpressionTracker>(),
        router = koinScope.get<ScreenRouter>(parameters = QualifiedScopeKey(scopeId, appRouter)),
        mainScopeKeyProvider = koinScope.get<ScreenContext>(parameters = mainScopeKeyProvider),
        dependencyContainer = koinScope.get<ConfigHolder>()
    )
}
