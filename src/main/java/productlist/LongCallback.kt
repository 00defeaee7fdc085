/*
 * Single-method callback that receives one Long and can be written as a lambda through SAM
 * conversion.
 */
package productlist

fun interface LongCallback {
    fun onLong(value: Long)
}
