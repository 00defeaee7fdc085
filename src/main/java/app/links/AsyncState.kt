/*
 * Sealed PaymentState branch that Started and Finished both extend.
 */
package app.links

sealed class AsyncState : PaymentState()
