/*
 * Stateless singleton TerminalState; being an object, it needs no equals override.
 */
package app.links

object InProgress : TerminalState()
