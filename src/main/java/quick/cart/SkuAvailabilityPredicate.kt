/*
 * Tells whether choosing a position, on top of the current selection, still leads to a SKU that is
 * in stock. It looks for an in-stock SKU whose characteristics cover every resulting choice.
 */
package quick.cart

import app.product.sku.CharacteristicPosition
import ru.mivevik.domain.product.ProductSku
import app.sku.state.ZenbeTecState

internal class SkuAvailabilityPredicate(
    private val state: ZenbeTecState,
    private val selectedCharacteristics: Map<Int, CharacteristicPosition>,
) : (CharacteristicPosition) -> Boolean {
    override fun invoke(position: CharacteristicPosition): Boolean {
        val skuList = state.skus
        // The candidate replaces any existing choice in its group; the map's size is the number of
        // choices a matching SKU must contain.
        val fakeSelected = selectedCharacteristics.toMutableMap()
        fakeSelected.put(position.indexOfCharacteristicsArray, position)
        val skus = skuList.filter { it.availableAmount > 0 }
        // When no SKU is in stock, every position reports unavailable.
        if (skus.isEmpty()) return false
        val isAvailable: Boolean =
            skus.any {
                val characteristics =
                    it.characteristics
                        .map { characteristic ->
                            CharacteristicPosition(
                                indexOfCharacteristicsArray = characteristic.charIndex,
                                indexOfValueInCharacteristicArray = characteristic.valueIndex,
                            )
                        }.intersect(
                            selectedCharacteristics
                                .filter { (characteristicGroupId, _) ->
                                    characteristicGroupId != position.indexOfCharacteristicsArray
                                }.values + position,
                        )
                // For example, selection {0:(0,1)} plus candidate (1,2) gives size 2. A SKU with
                // (0,1) and (1,2) matches both and passes; a SKU with (0,0) and (1,2) matches one
                // and fails.
                characteristics.isNotEmpty() && characteristics.size == fakeSelected.size
            }
        return isAvailable
    }
}
