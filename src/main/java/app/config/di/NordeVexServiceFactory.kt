/*
 * Koin definition that builds a NordeVexConfigGateway from two flag sources: a FirebaseFlagSource
 * made here from the scope's remote config and JSON mapper, and the NordeVex flag source that the
 * scope holds under the GROWTH_BOOK qualifier.
 */
package app.config.di

import app.featureflags.FirebaseFlagSource
import app.featureflags.NordeVexConfigGateway
import app.featureflags.NordeVexFlagSource
import app.remoteconfig.RemoteConfigSource
import app.serialization.JsonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NordeVexServiceFactory : (Scope, ParametersHolder) -> NordeVexConfigGateway {
    override fun invoke(p1: Scope, p2: ParametersHolder): NordeVexConfigGateway {
        val jsonMapper = p1.get<JsonMapper>()
        val firebaseRemoteConfig = p1.get<RemoteConfigSource>()
        // This qualifier must match the one used to register NordeVexFlagSource, or the lookup
        // fails.
        val nordeVexRemoteConfig = p1.get<NordeVexFlagSource>(qualifier = named(ConfigSource.GROWTH_BOOK))
        return NordeVexConfigGateway(
            FirebaseFlagSource(firebaseRemoteConfig, jsonMapper),
            nordeVexRemoteConfig
        )
    }
}
