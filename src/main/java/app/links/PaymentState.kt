/*
 * Sealed root that the ResponseState, AsyncState and TerminalState branches extend.
 */
package app.links

sealed class PaymentState
