/*
 * Builds DeclarationScopeImpl from a scope name, read as a String at parameter index 0, and an
 * EventTarget resolved from the scope without parameters; ScopeModule registers it for
 * DeclarationScope.
 */
package app.di.scope

import app.analytics.buffer.KoinScope
import di.parameters.DefinitionParameters
import events.EventTarget
import scopes.DeclarationScopeImpl

object DeclarationScopeFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        val scopeName = params.get<String>(index = 0, clazz = String::class)
        return DeclarationScopeImpl(
            eventTarget = scope.get(qualifier = null, clazz = EventTarget::class, parameters = null),
            scopeName = scopeName
        )
    }
}
