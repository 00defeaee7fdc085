/*
 * PaymentState that carries a delay expressed as a millisecond count.
 */
package app.links

class Delayed(val delayMillis: Long) : PaymentState()
