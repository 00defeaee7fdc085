/*
 * Bundles a category id, its characteristics, all SKUs and the current selection.
 */
package productsku

import app.product.characteristics.Characteristic

data class SolroZaData(
    val categoryId: Int?,
    val characteristics: List<Characteristic>,
    val skuList: List<ProductSku>,
    val selectedSku: SelectedSku?,
)
