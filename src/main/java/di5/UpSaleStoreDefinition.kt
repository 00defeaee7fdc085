/*
 * Builds a Pair from the experiment DependencyContainer, imported here as FeatureProvider and
 * distinct from the Koin Module alias, and a Holder, both resolved from the scope. The container
 * must be registered outside this module.
 */
package di5

import app.holder2.Holder
import app.holder2.Pair
import app.analytics.buffer.KoinScope
import app.experiment.base.DependencyContainer as FeatureProvider
import parameters.DefinitionParameters

object UpSaleStoreDefinition : Function2<KoinScope, DefinitionParameters, Pair> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Pair {
        val featureProvider: FeatureProvider = scope.get()
        val interactor: Holder = scope.get()
        return Pair(featureProvider, interactor)
    }
}
