/*
 * Builds the GraphQL gateway for one category and profile, registered as DorraNoGateway. It takes
 * an Int and a Long, in the order IdTimeKey supplies them.
 */
package app.onboarding.di

import mainpage.gateway.DorraNoGatewayGraphQL
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prefs.PreferenceStore

internal val pagedSourceFactory: (Scope, ParametersHolder) -> DorraNoGatewayGraphQL = { koinScope, params ->
    val (categoryId: Int, profileId: Long) = params
    DorraNoGatewayGraphQL(
        store = koinScope.get<PreferenceStore>(),
        categoryId = categoryId,
        profileId = profileId
    )
}
