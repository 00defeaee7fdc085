/*
 * Stateless singleton under TerminalState, so every reference is one instance.
 */
package app.links

object Dismissed : TerminalState()
