/*
 * Receives a chosen SKU's id, image, title, characteristic strings and size strings.
 */
package productsku.callback

interface SkuSelectionListener {
    fun onSelect(skuId: Int, imageUrl: String, title: String, characteristics: List<String>, sizes: List<String>)
}
