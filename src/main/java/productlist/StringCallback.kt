/*
 * Single-method callback that receives one String and can be written as a lambda.
 */
package productlist

fun interface StringCallback {
    fun onString(value: String)
}
