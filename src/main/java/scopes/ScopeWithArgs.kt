package scopes

import events.EventTarget

/**
 * A named analytics scope with its arguments: app.di.scope.ScopeModule builds one for a scope name
 * and its Args, with the app's event target. No caller reads a member of it yet.
 */
interface ScopeWithArgs {
    val scopeName: String
    val args: Args

    /** The arguments a scope is opened with; no caller sets one yet. */
    class Args
}

class ScopeWithArgsImpl(
    val eventTarget: EventTarget,
    override val scopeName: String,
    override val args: ScopeWithArgs.Args,
) : ScopeWithArgs
