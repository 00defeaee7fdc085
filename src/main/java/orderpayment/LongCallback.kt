/*
 * A single-method interface, so a lambda taking a Long can implement it.
 */
package orderpayment

fun interface LongCallback {
    fun accept(value: Long)
}
