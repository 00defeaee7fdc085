/*
 * Builds the SearchGate implementation from a product list type at index 0 and a Boolean at index
 * 1, which is passed as launchedFromSearch. Experiment flags are resolved from the scope without
 * parameters. ScopeProviderFactory supplies the two values through LazyScopeHolder.
 */
package app.di.factory

import app.analytics.buffer.KoinScope
import app.search.filter.SearchGateImpl
import di.parameters.DefinitionParameters
import experiments.ExperimentFlagBase
import tr0.ProductListTypeV2 as ScopeKey

object ScopeKeyFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        val scopeKey = params.get<ScopeKey>(index = 0, clazz = ScopeKey::class)
        val enabled = params.get<Boolean>(index = 1, clazz = Boolean::class)
        return SearchGateImpl(
            productListType = scopeKey,
            launchedFromSearch = enabled,
            expFlags = scope.get<ExperimentFlagBase>(qualifier = null, clazz = ExperimentFlagBase::class, parameters = null)
        )
    }
}
