/*
 * Builds SearchRequestFactoryImpl around a SearchGate resolved from the scope. The product list
 * type and flag it receives at indexes 0 and 1 are repacked in the same order by LazyScopeHolder,
 * so ScopeKeyFactory reads them at matching positions.
 */
package app.di.factory

import app.analytics.buffer.KoinScope
import app.search.filter.SearchGate
import app.search.filter.SearchRequestFactoryImpl
import di.parameters.DefinitionParameters
import tr0.ProductListTypeV2 as ScopeKey

object ScopeProviderFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        val scopeKey = params.get<ScopeKey>(index = 0, clazz = ScopeKey::class)
        val enabled = params.get<Boolean>(index = 1, clazz = Boolean::class)
        return SearchRequestFactoryImpl(
            gate = scope.get(qualifier = null, parameters = LazyScopeHolder(scopeKey, enabled), clazz = SearchGate::class)
        )
    }
}
