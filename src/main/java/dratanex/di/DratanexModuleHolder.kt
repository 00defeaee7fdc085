/*
 * Declares one Koin module that binds the dratanex feature's types to the factory objects in this
 * package and to three location implementations. Every binding uses factory, so each lookup builds
 * a new instance and callers share nothing. Dependencies are resolved only when a lookup runs, so
 * declaration order does not matter, but Context, Retrofit and similar types must come from other
 * loaded modules.
 */
package dratanex.di

import app.dratanex.entrypoint.EntryPointApi
import app.navigation.ActivityListener
import navigation.NavigationAction
import org.koin.dsl.module
import dratanex.GetDratanexUrl
import dratanex.OnboardingPopupCheck
import dratanex.PrefsProvider
import dratanex.SetDratanexWebViewLaunched
import dratanex.DratanexBadgeSource as DratanexBadgeStatus
import dratanex.DratanexStatusLoader as DratanexMainPageBannerEntrySource
import dratanex.DratanexConfigLoader as DratanexNavigationBarEntrySource
import dratanex.DratanexPrefsHolder
import location.domain.CurrentLocationSource
import location.domain.CurrentLocationSourceImpl
import location.domain.GetCurrentLocation
import location.domain.GetCurrentLocationImpl
import location.domain.LocationFlowFactory
import location.domain.ObserveCurrentLocationImpl
import uz.uzum.feature.dratanex.domain.GetDratanexFeature
import uz.uzum.feature.dratanex.presentation.DratanexWebViewViewModel

internal object DratanexModuleHolder {

    val dratanexModule = module {
        factory<EntryPointApi>(definition = DratanexApiFactory)
        factory<DratanexNavigationBarEntrySource>(definition = DratanexDomainFactory)
        factory<DratanexBadgeStatus>(definition = DataSourceFactory)
        // The import aliases hide the real types: this binds DratanexStatusLoader, and the binding
        // two lines above binds DratanexConfigLoader.
        factory<DratanexMainPageBannerEntrySource>(definition = DratanexUseCaseFactory)
        factory<DratanexWebViewViewModel>(definition = DratanexViewModelFactory)
        factory<GetDratanexUrl>(definition = PresenterFactory)
        // Each of these three location bindings resolves one argument whose type is inferred from
        // the implementation's constructor.
        factory<CurrentLocationSource> { CurrentLocationSourceImpl(get()) }
        factory<LocationFlowFactory> { ObserveCurrentLocationImpl(get()) }
        factory<GetCurrentLocation> { GetCurrentLocationImpl(get()) }
        // Resolving NavigationAction needs an AppRouter and a scope id passed as parameters, in
        // that order.
        factory<NavigationAction>(definition = ItemPresenterFactory)
        factory<GetDratanexFeature>(definition = GetDratanexFeatureFactory)
        factory<SetDratanexWebViewLaunched>(definition = RepositoryFactory)
        // This and DratanexPrefsHolder need a SharedPreferences definition from another loaded
        // module, since none is declared here.
        factory<OnboardingPopupCheck>(definition = PreferencesFactory)
        factory<ActivityListener>(definition = DefaultServiceFactory)
        factory<PrefsProvider>(definition = ContextServiceFactory)
        factory<DratanexPrefsHolder>(definition = SharedPreferencesStoreFactory)
    }
}
