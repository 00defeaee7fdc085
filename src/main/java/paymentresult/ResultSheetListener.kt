/*
 * Lets the result sheet ask its host to finish or hide it.
 */
package paymentresult

interface ResultSheetListener {
    fun finish()
    fun hide()
}
