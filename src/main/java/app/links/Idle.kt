/*
 * Stateless singleton that is one of the TerminalState cases.
 */
package app.links

object Idle : TerminalState()
