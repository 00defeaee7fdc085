/*
 * Registers the onboarding view models and their dependency chain in one Koin module. Resolution
 * flows downward: MainPageViewModel pulls GetMainPageData, which pulls MainPageGateway.
 * DorraNoViewModel gets a provider that resolves a paging source, which pulls DorraNoGateway with
 * the two values it forwards.
 */
package app.onboarding.di

import analytics.events2.ConfigHolder
import analytics.events2.ImpressionTracker
import analytics.events2.ProductImpressionTracker
import app.di6.AppModules
import app.mainpage.GetMainPageData
import app.mainpage.paging.DorraNoPagingSource
import productsheet.ProductSheetPresenter
import app.dorrano.DorraNoViewModel
import mainpage.MainPageViewModel
import mainpage.gateway.MainPageGateway
import mainpage.gateway.DorraNoGateway
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import shared.di.SharedModules

/**
 * module() runs the definition right away to fill the new module.
 */
val onboardingModule: Module = module(moduleDeclaration = OnboardingModuleDefinition())

internal class OnboardingModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Every type here except the two view models is registered as a factory, so each get
        // builds a new instance.
        module.viewModel<MainPageViewModel>(definition = onboardingViewModelFactory)
        module.factory<ImpressionTracker>(definition = interactorFactory)
        module.viewModel<DorraNoViewModel>(definition = screenViewModelFactory)
        module.factory<GetMainPageData>(definition = presenterFactory)
        module.factory<MainPageGateway>(definition = useCaseFactory)
        module.factory<DorraNoGateway>(definition = pagedSourceFactory)
        module.factory<DorraNoPagingSource>(definition = dataSourceFactory)
        module.factory<ProductImpressionTracker>(definition = repositoryFactory)
        module.factory<ProductSheetPresenter>(definition = formatterFactory)
        module.factory<ConfigHolder>(definition = profileRepositoryFactory)
        // Loading this module also loads the included app and shared modules.
        module.includes(AppModules.appModule, SharedModules.appModule)
    }
}
