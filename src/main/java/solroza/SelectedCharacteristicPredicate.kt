/*
 * Tells whether a characteristic value belongs to the currently selected SKU, and returns false
 * when no SKU is selected.
 */
package solroza

import app.product.characteristics.CharacteristicValue
import productsku.SolroZaData

class SelectedCharacteristicPredicate(
    private val state: SolroZaData,
) : (CharacteristicValue) -> Boolean {
    override operator fun invoke(value: CharacteristicValue): Boolean {
        return state.selectedSku?.sku?.characteristicValues?.contains(value) == true
    }
}
