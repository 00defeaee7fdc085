/*
 * Builds the main page gateway implementation from the scope's preference store, main account,
 * profile id and location sources. Because it is registered as MainPageGateway, GetMainPageData
 * receives this class.
 */
package app.onboarding.di

import account.GetMainAccount
import location.domain.CurrentLocationSource
import mainpage.gateway.MainPageGatewayImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prefs.PreferenceStore
import profile.GetProfileId

internal val useCaseFactory: (Scope, ParametersHolder) -> MainPageGatewayImpl = { koinScope, _ ->
    MainPageGatewayImpl(
        store = koinScope.get<PreferenceStore>(),
        getMainAccount = koinScope.get<GetMainAccount>(),
        getProfileId = koinScope.get<GetProfileId>(),
        locationProvider = koinScope.get<CurrentLocationSource>()
    )
}
