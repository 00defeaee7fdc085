/*
 * Builds ScopeWithArgsImpl from a scope name at index 0 and ScopeWithArgs.Args at index 1, plus an
 * EventTarget resolved from the scope without parameters. Callers must pack the two values in that
 * order.
 */
package app.di.scope

import app.analytics.buffer.KoinScope
import di.parameters.DefinitionParameters
import events.EventTarget
import scopes.ScopeWithArgs
import scopes.ScopeWithArgsImpl

object ScopeWithArgsFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        val scopeName = params.get<String>(index = 0, clazz = String::class)
        val args = params.get<ScopeWithArgs.Args>(index = 1, clazz = ScopeWithArgs.Args::class)
        return ScopeWithArgsImpl(
            eventTarget = scope.get(qualifier = null, clazz = EventTarget::class, parameters = null),
            scopeName = scopeName,
            args = args
        )
    }
}
