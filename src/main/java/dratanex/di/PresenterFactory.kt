/*
 * Builds GetDratanexUrl from four providers resolved by explicit type. The location source is this
 * module's CurrentLocationSourceImpl, and the other three need definitions from other loaded
 * modules.
 */
package dratanex.di

import app.auth3.StringProvider
import app.language.LanguageProvider
import location.domain.CurrentLocationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.checkout.config.ApiConfigProvider
import dratanex.GetDratanexUrl

internal object PresenterFactory : (Scope, ParametersHolder) -> GetDratanexUrl {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): GetDratanexUrl {
        // Named arguments bind each provider to its constructor parameter, so reordering these
        // lines changes nothing.
        return GetDratanexUrl(
            accessTokenProvider = koinScope.get<StringProvider>(),
            userIdProvider = koinScope.get<LanguageProvider>(),
            geoLocationProvider = koinScope.get<CurrentLocationSource>(),
            baseUrlProvider = koinScope.get<ApiConfigProvider>()
        )
    }
}
