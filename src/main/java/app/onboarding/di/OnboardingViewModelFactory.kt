package app.onboarding.di

import analytics.events2.ImpressionTracker
import analytics.events2.ProductImpressionTracker
import app.items.ItemsLoader
import app.mainpage.GetMainPageData
import app.experiment.base.DependencyContainer
import storage.LoggerSource
import mainpage.MainPageViewModel
import blocksprovider.InitialBlocksProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.source.CartRepository
import dratanex.DratanexConfigLoader
import dratanex.DratanexStatusLoader
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroup

/**
 * Expects a String as the first parameter. Destructuring reads it by position, so resolving
 * without it fails even though the value goes unused. The preferences are read from
 * LoggerSource once, when the view model is built.
 */
internal val onboardingViewModelFactory: (Scope, ParametersHolder) -> MainPageViewModel = { koinScope, params ->
    // The screen key parameter is read but not passed on.
    val (screenKey: String) = params
    MainPageViewModel(
        dependencies = koinScope.get<DependencyContainer>(),
        favoritesRepository = koinScope.get<CartRepository>(),
        mainPageRepository = koinScope.get<GetMainPageData>(),
        onboardingStatus = koinScope.get<GetOnBoardingExperimentGroup>(),
        reviewsRepository = koinScope.get<ItemsLoader>(),
        initialBlocksProvider = koinScope.get<InitialBlocksProvider>(),
        offersMapper = koinScope.get<ImpressionTracker>(),
        analyticsEvents = koinScope.get<ProductImpressionTracker>(),
        preferences = koinScope.get<LoggerSource>().sharedPreferences(),
        dratanexEntryRepository = koinScope.get<DratanexStatusLoader>(),
        cartRepository = koinScope.get<DratanexConfigLoader>()
    )
}
