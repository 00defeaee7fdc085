/*
 * Builds the main-page banner entry use case, which is exposed as DratanexStatusLoader through the
 * import alias, from three scope lookups.
 */
package dratanex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.DratanexStatusLoader as DratanexMainPageBannerEntrySource
import uz.uzum.feature.dratanex.domain.GetDratanexMainPageBannerEntryImpl as GetDratanexMainPageBannerEntry

/**
 * Because DratanexModuleHolder registers this with factory, every lookup constructs a new use case
 * and repeats all three lookups; definition parameters are unused.
 */
internal object DratanexUseCaseFactory : (Scope, ParametersHolder) -> DratanexMainPageBannerEntrySource {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): DratanexMainPageBannerEntrySource {
        // Same dependencies as DratanexDomainFactory minus PrefsProvider; the types again come from
        // the constructor's parameter types.
        return GetDratanexMainPageBannerEntry(
            feature = koinScope.get(),
            bannerApi = koinScope.get(),
            locationProvider = koinScope.get()
        )
    }
}
