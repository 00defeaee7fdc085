/*
 * Tells whether a characteristic value appears in at least one SKU of the given state that still
 * has a positive available amount.
 */
package solroza

import app.product.characteristics.CharacteristicValue
import productsku.SolroZaData

class AvailableCharacteristicPredicate(
    private val viewModel: SolroZaViewModel,
    private val state: SolroZaData,
) : (CharacteristicValue) -> Boolean {
    override operator fun invoke(value: CharacteristicValue): Boolean {
        return state.skuList.any { skuInfo ->
            skuInfo.characteristicValues.contains(value) &&
                skuInfo.availableAmount > 0
        }
    }
}
