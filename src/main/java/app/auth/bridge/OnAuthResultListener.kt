/*
 * Declares a callback taking two nullable Long values and a nullable String.
 */
package app.auth.bridge

interface OnAuthResultListener {

    fun onAuthResult(i: Long?, i2: Long?, str: String?)
}
