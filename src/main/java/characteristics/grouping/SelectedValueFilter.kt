/*
 * Predicate that marks a value selected when the given set contains it.
 */
package characteristics.grouping

import app.product.characteristics.CharacteristicValue

class SelectedValueFilter(
    private val selectedValues: Set<CharacteristicValue>,
) : (CharacteristicValue) -> Boolean {
    override fun invoke(characteristicValue: CharacteristicValue): Boolean {
        return selectedValues.contains(characteristicValue)
    }
}
