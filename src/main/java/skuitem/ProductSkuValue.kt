package skuitem

import app.product.sku.CharacteristicPosition
import ru.mivevik.api.model.ProductPhoto

/**
 * One value of a characteristic in the SKU sheet: a text chip, or an option drawn as a colour
 * swatch or as the product's photo in that colour.
 */
sealed class ProductSkuValue {
    abstract val title: String
    abstract val position: CharacteristicPosition
    abstract val isSelected: Boolean

    /** Whether some SKU in stock has this value along with the other values chosen. */
    abstract val isAvailable: Boolean

    class TextValue(
        override val title: String,
        override val position: CharacteristicPosition,
        val isEnabled: Boolean,
        override val isSelected: Boolean,
    ) : ProductSkuValue() {
        override val isAvailable: Boolean get() = isEnabled
    }

    /** A value drawn as a picture: a colour swatch or a photo. */
    sealed class Option : ProductSkuValue()

    class PhotoValue(
        override val title: String,
        override val position: CharacteristicPosition,
        override val isSelected: Boolean,
        override val isAvailable: Boolean,
        val photo: ProductPhoto,
    ) : Option()

    class ColorValue(
        override val title: String,
        override val position: CharacteristicPosition,
        override val isSelected: Boolean,
        override val isAvailable: Boolean,
        val color: String,
    ) : Option()
}
