package characteristicitems

import app.product.characteristics.CharacteristicValue

/**
 * One characteristic of a product with its values as items; needSelection tells that none of them
 * is selected yet while a choice is asked for.
 */
data class CharacteristicGroup(
    val title: String,
    val needSelection: Boolean,
    val items: List<CharacteristicItem>,
)

/**
 * One value of a characteristic, drawn as its type asks: a colour swatch, an image or a text.
 */
sealed class CharacteristicItem {
    abstract val isSelected: Boolean

    data class ColorItem(
        val title: String,
        val characteristicValue: CharacteristicValue,
        val isEnabled: Boolean,
        override val isSelected: Boolean,
        val color: String,
    ) : CharacteristicItem()

    data class ImageItem(
        val title: String,
        val characteristicValue: CharacteristicValue,
        val isEnabled: Boolean,
        override val isSelected: Boolean,
    ) : CharacteristicItem()

    data class TextItem(
        val title: String,
        val characteristicValue: CharacteristicValue,
        val isEnabled: Boolean,
        override val isSelected: Boolean,
    ) : CharacteristicItem()
}
