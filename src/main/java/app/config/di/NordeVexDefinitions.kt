/*
 * Koin definition functions, each a (Scope, ParametersHolder) function that ignores its parameters
 * and builds one NordeVex or feature-flag object. Some resolve dependencies from the scope: the
 * provider needs NordeVexSettings, while the initializer and the flag source need
 * NordeVexProvider. These types must therefore be registered in the same graph. Definitions
 * declared as classes are instantiated where they are registered, while the objects are single
 * shared instances.
 */
package app.config.di

import app.data.LocalCache
import app.data.RemoteFetcher
import app.featureflags.NordeVexFlagSource
import app.nordevex.NordeVexCache
import app.nordevex.NordeVexInitializer
import app.nordevex.NordeVexProvider
import app.nordevex.NordeVexProviderImpl
import app.nordevex.NordeVexSettings
import app.nordevex.NordeVexSettingsImpl
import app.tracking.ExposureTracker
import json.JsonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NordeVexProviderDefinition : (Scope, ParametersHolder) -> NordeVexProviderImpl {
    override fun invoke(p1: Scope, p2: ParametersHolder) = NordeVexProviderImpl(p1.get<NordeVexSettings>())
}

class NordeVexSettingsDefinition : (Scope, ParametersHolder) -> NordeVexSettingsImpl {
    override fun invoke(p1: Scope, p2: ParametersHolder) = NordeVexSettingsImpl()
}

class NordeVexCacheDefinition : (Scope, ParametersHolder) -> NordeVexCache {
    override fun invoke(p1: Scope, p2: ParametersHolder) = NordeVexCache()
}

/**
 * Builds a new NordeVexCache on each call, like NordeVexCacheDefinition; whether the two share an
 * instance depends on how they are registered.
 */
class NordeVexCacheStorageDefinition : (Scope, ParametersHolder) -> NordeVexCache {
    override fun invoke(p1: Scope, p2: ParametersHolder) = NordeVexCache()
}

object NordeVexInitializerDefinition : (Scope, ParametersHolder) -> NordeVexInitializer {
    override fun invoke(p1: Scope, p2: ParametersHolder) = NordeVexInitializer(p1.get<NordeVexProvider>())
}

object ExposureTrackerDefinition : (Scope, ParametersHolder) -> ExposureTracker {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ExposureTracker()
}

object RemoteFetcherDefinition : (Scope, ParametersHolder) -> RemoteFetcher {
    override fun invoke(p1: Scope, p2: ParametersHolder) = RemoteFetcher()
}

object NordeVexFlagSourceDefinition : (Scope, ParametersHolder) -> NordeVexFlagSource {
    /**
     * The flag source reads flags through the provider's client and parses them with the scope's
     * JsonMapper.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        NordeVexFlagSource(p1.get<NordeVexProvider>().client, p1.get<JsonMapper>())
}
