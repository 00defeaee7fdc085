/*
 * Reports that the item at an index was selected, along with an optional id.
 */
package zenbetec

interface SkuChangeListener {
    fun onSelected(index: Int, id: Int?)
}
