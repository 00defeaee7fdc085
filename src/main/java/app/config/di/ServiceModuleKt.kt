package app.config.di

import app.experiment.remote.ExperimentHeaderFactory
import app.featureflags.NordeVexConfigGateway
import org.koin.dsl.module

val serviceModule = module {
    // Both are factories, so every lookup builds a new instance.
    factory<NordeVexConfigGateway>(definition = NordeVexServiceFactory)
    factory<ExperimentHeaderFactory>(definition = ConfigRepositoryFactory)
    // Loads both included modules together with this one.
    includes(configDataModule, remoteConfigModule)
}
