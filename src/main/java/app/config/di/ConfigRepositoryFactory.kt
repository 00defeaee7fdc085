/*
 * Koin definition that builds an ExperimentHeaderFactory around a FirebaseFlagSource, which takes
 * its remote config source and JSON mapper from the calling scope.
 */
package app.config.di

import app.experiment.remote.ExperimentHeaderFactory
import app.featureflags.FirebaseFlagSource
import app.remoteconfig.RemoteConfigSource
import app.serialization.JsonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigRepositoryFactory : (Scope, ParametersHolder) -> ExperimentHeaderFactory {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExperimentHeaderFactory {
        val jsonMapper = p1.get<JsonMapper>()
        val remoteConfigSource = p1.get<RemoteConfigSource>()
        // A new FirebaseFlagSource is made on each call instead of being taken from the scope.
        val firebaseFlagSource = FirebaseFlagSource(remoteConfigSource, jsonMapper)
        return ExperimentHeaderFactory(firebaseFlagSource)
    }
}
