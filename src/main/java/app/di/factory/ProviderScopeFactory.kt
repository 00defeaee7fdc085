/*
 * Builds ProductListConfig from the product list type at parameter index 0 and an EventTarget
 * resolved from the scope without parameters.
 */
package app.di.factory

import app.analytics.buffer.KoinScope
import di.parameters.DefinitionParameters
import events.EventTarget
import ps0.ProductListConfig
import com.telsatro.keanalytics.data_classes.ProductListType as ScopeKey

object ProviderScopeFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        val scopeKey = params.get<ScopeKey>(index = 0, clazz = ScopeKey::class)
        return ProductListConfig(
            webViewConfig = scope.get(qualifier = null, clazz = EventTarget::class, parameters = null),
            productListType = scopeKey
        )
    }
}
