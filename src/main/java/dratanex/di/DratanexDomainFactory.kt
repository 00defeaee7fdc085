/*
 * Assembles the navigation-bar entry use case, which is exposed as DratanexConfigLoader through
 * the import alias, from four scope lookups.
 */
package dratanex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.PrefsProvider
import dratanex.DratanexConfigLoader as DratanexNavigationBarEntrySource
import uz.uzum.feature.dratanex.domain.GetDratanexNavigationBarEntryImpl as GetDratanexNavigationBarEntry

internal object DratanexDomainFactory : (Scope, ParametersHolder) -> DratanexNavigationBarEntrySource {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): DratanexNavigationBarEntrySource {
        // Only PrefsProvider is named explicitly; the other three lookups take their types from
        // the constructor parameters, so those types need definitions in a loaded module.
        return GetDratanexNavigationBarEntry(
            prefs = koinScope.get<PrefsProvider>(),
            feature = koinScope.get(),
            navBarApi = koinScope.get(),
            locationProvider = koinScope.get()
        )
    }
}
