package scopes

import events.EventTarget

/**
 * A named analytics scope: app.di.scope.ScopeModule builds one for a scope name, with the app's
 * event target. No caller reads a member of it yet.
 */
interface DeclarationScope {
    val scopeName: String
}

class DeclarationScopeImpl(
    val eventTarget: EventTarget,
    override val scopeName: String,
) : DeclarationScope
