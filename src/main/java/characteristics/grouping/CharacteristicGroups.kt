/*
 * Turns each Characteristic into a CharacteristicGroup whose values become ColorItem, ImageItem or
 * TextItem entries, chosen by the value's type. Whether an item is selected or enabled is decided
 * by the two caller-supplied predicates, so the same grouping works with any selection or
 * availability rule of type (CharacteristicValue) -> Boolean. The group's needSelection flag then
 * depends on the items' selection and on hasSelectedValues.
 */
package characteristics.grouping

import characteristicitems.CharacteristicGroup
import characteristicitems.CharacteristicItem
import app.product.characteristics.Characteristic
import app.product.characteristics.CharacteristicType
import app.product.characteristics.CharacteristicValue

fun groupCharacteristics(
    characteristicsList: List<Characteristic>,
    hasSelectedValues: Boolean,
    isSelected: (CharacteristicValue) -> Boolean,
    isEnabled: (CharacteristicValue) -> Boolean,
): List<CharacteristicGroup> {
    return characteristicsList
        .map { characteristic ->
            val items = characteristic.values.map {
                // Both predicates run once per value, isSelected first, before the item is built.
                val selected = isSelected(it)
                val enabled = isEnabled(it)
                // The when is used as a value, so it must cover every CharacteristicType, and a
                // new constant needs a branch here; only COLOR copies the value into the item's
                // color.
                when (it.type) {
                    CharacteristicType.COLOR -> CharacteristicItem.ColorItem(
                        title = it.title,
                        characteristicValue = it,
                        isEnabled = enabled,
                        isSelected = selected,
                        color = it.value,
                    )
                    CharacteristicType.IMAGE -> CharacteristicItem.ImageItem(
                        title = it.title,
                        characteristicValue = it,
                        isEnabled = enabled,
                        isSelected = selected,
                    )
                    CharacteristicType.TEXT -> CharacteristicItem.TextItem(
                        title = it.title,
                        characteristicValue = it,
                        isEnabled = enabled,
                        isSelected = selected,
                    )
                }
            }
            // With hasSelectedValues false every group gets needSelection false; with it true, a
            // group of three unselected items gets true.
            CharacteristicGroup(
                title = characteristic.title,
                // A selection is still needed only when nothing in the group is selected
                needSelection = hasSelectedValues &&
                    items.none { it.isSelected },
                items = items,
            )
        }
}
