/*
 * PaymentState that carries a Throwable as its error value.
 */
package app.links

class Failure(val error: Throwable) : PaymentState()
