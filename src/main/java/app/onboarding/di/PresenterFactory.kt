/*
 * Wraps the scope's MainPageGateway in a GetMainPageData and ignores parameters.
 */
package app.onboarding.di

import app.mainpage.GetMainPageData
import mainpage.gateway.MainPageGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val presenterFactory: (Scope, ParametersHolder) -> GetMainPageData = { koinScope, _ ->
    GetMainPageData(koinScope.get<MainPageGateway>())
}
