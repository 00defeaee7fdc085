package app.onboarding.di

import analytics.events2.ImpressionTracker
import analytics.events2.ProductImpressionTracker
import app.items.ItemsLoader
import app.mainpage.GetMainPageData
import container.DependencyContainer
import storage.LoggerSource
import mainpage.MainPageViewModel
import mainpage.interactor.MainPageInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.source.CartRepository
import dratanex.DratanexConfigLoader
import dratanex.DratanexStatusLoader
import uz.uzum.feature.onboarding.domain.GetOnBoardingExperimentGroup

/**
 * Expects a String as the first parameter. Destructuring reads it by position, so resolving
 * without it fails even though the value goes unused. The experiment value is read from
 * LoggerSource once, when the view model is built.
 */
internal val onboardingViewModelFactory: (Scope, ParametersHolder) -> MainPageViewModel = { koinScope, params ->
    // The screen key parameter is read but not passed on.
    val (screenKey: String) = params
    MainPageViewModel(
        dependencyContainer = koinScope.get<DependencyContainer>(),
        cartRepository = koinScope.get<CartRepository>(),
        getMainPageData = koinScope.get<GetMainPageData>(),
        getOnboardingExperimentGroup = koinScope.get<GetOnBoardingExperimentGroup>(),
        itemsLoader = koinScope.get<ItemsLoader>(),
        mainScopeKeyProvider = koinScope.get<MainPageInteractor>(),
        impressionTracker = koinScope.get<ImpressionTracker>(),
        productImpressionTracker = koinScope.get<ProductImpressionTracker>(),
        experiment = koinScope.get<LoggerSource>().preferences(),
        statusLoader = koinScope.get<DratanexStatusLoader>(),
        configLoader = koinScope.get<DratanexConfigLoader>()
    )
}
