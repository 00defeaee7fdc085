/*
 * Single-method callback that receives one Boolean and can be written as a lambda through SAM
 * conversion.
 */
package productlist

fun interface BooleanCallback {
    fun onBoolean(value: Boolean)
}
