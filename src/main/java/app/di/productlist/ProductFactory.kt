/*
 * Builds ProductDetails from a scope id passed as definition parameter 0, taking the AppRouter
 * from the scope with that id.
 */
package app.di.productlist

import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import mr0.ProductDetails
import or0.ProductDetailsImpl
import app.navigation3.AppRouter

object ProductFactory : Function2<KoinScope, DefinitionParameters, ProductDetails> {

    override fun invoke(
        scope: KoinScope,
        parameters: DefinitionParameters
    ): ProductDetails {

        // Callers must put a String at index 0; any other type fails this cast.
        val scopeId = parameters.get(0, String::class) as String

        val scoped = scope.getScope(scopeId)

        val router = scoped.get(null, AppRouter::class, null) as AppRouter
        return ProductDetailsImpl(router, scopeId)
    }
}
