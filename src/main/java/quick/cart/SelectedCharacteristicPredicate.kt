/*
 * Tests whether a position matches its group's selected value. A group missing from the map gives
 * null, which never equals an index.
 */
package quick.cart

import app.product.sku.CharacteristicPosition

internal class SelectedCharacteristicPredicate(
    private val selectedCharacteristics: Map<Int, CharacteristicPosition>,
) : (CharacteristicPosition) -> Boolean {
    override fun invoke(item: CharacteristicPosition): Boolean {
        val isSelected =
            selectedCharacteristics[item.indexOfCharacteristicsArray]?.indexOfValueInCharacteristicArray == item.indexOfValueInCharacteristicArray
        return isSelected
    }
}
