package app.config.di

import app.data.LocalCache
import app.data.RemoteFetcher
import app.featureflags.FeatureStore
import app.featureflags.NordeVexFlagSource
import flags.FeatureSource
import app.nordevex.NordeVexCache
import app.nordevex.NordeVexInitializer
import app.nordevex.NordeVexProvider
import app.nordevex.NordeVexProviderImpl
import app.nordevex.NordeVexSettings
import app.nordevex.NordeVexSettingsImpl
import app.tracking.ExposureTracker
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val remoteConfigModule = module {
    // Registered as the Impl type and bound to NordeVexProvider and FeatureStore, so all three types
    // resolve to the same single instance.
    single<NordeVexProviderImpl>(definition = NordeVexProviderDefinition()) binds arrayOf(NordeVexProvider::class, FeatureStore::class)

    single<NordeVexSettingsImpl>(definition = NordeVexSettingsDefinition()) bind NordeVexSettings::class

    single<NordeVexCache>(definition = NordeVexCacheDefinition())

    // Also bound to LocalCache, so a LocalCache lookup returns this NordeVexCache instance.
    single<NordeVexCache>(definition = NordeVexCacheStorageDefinition()) bind LocalCache::class

    single<NordeVexInitializer>(definition = NordeVexInitializerDefinition)
    single<ExposureTracker>(definition = ExposureTrackerDefinition)

    // Definitions here are shared objects, so each single builds once per container.
    single<RemoteFetcher>(definition = RemoteFetcherDefinition)

    // NordeVex-backed flag source, resolved by its qualifier
    factory<NordeVexFlagSource>(
        named(ConfigSource.GROWTH_BOOK),
        NordeVexFlagSourceDefinition
    ) bind FeatureSource::class
}
