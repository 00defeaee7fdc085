/*
 * Sealed PaymentState branch extended by Idle, InProgress and Dismissed.
 */
package app.links

sealed class TerminalState : PaymentState()
