/*
 * Koin module that registers the config gateways and experiment services as factories, so each
 * lookup builds a new instance, and pulls in the data and remote config modules.
 */
package app.config.di

import app.experiment.base.DependencyContainer
import app.experiment.remote.ExperimentHeaderFactory
import app.experiment.remote.RemoteExperimentGateway
import app.featureflags.NordeVexConfigGateway
import flags.FeatureFlags
import push.PushTokenStore
import org.koin.dsl.module

val serviceModule = module {
    factory<NordeVexConfigGateway>(definition = NordeVexServiceFactory)
    factory<ExperimentHeaderFactory>(definition = ConfigRepositoryFactory)
    factory<DependencyContainer> { RemoteExperimentGateway(get()) }
    // A FeatureFlags lookup returns a fresh NordeVexConfigGateway, built by
    // NordeVexServiceFactory.
    factory<FeatureFlags> { get<NordeVexConfigGateway>() }
    factory<PushTokenStore> { RemoteExperimentGateway(get()) }
    includes(configDataModule, remoteConfigModule)
}
