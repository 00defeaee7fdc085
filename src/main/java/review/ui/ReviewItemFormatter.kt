package review.ui

import app.reviews2.DrabeTiaBlockData.CharacteristicValue

// Formats a characteristic value as "<characteristic title> <value title>"
object ReviewItemFormatter : (CharacteristicValue) -> String {
    /**
     * For example, characteristic "Color" with value "Red" gives "Color Red".
     */
    override fun invoke(
        charValue: CharacteristicValue
    ): String = "${charValue.characteristic.title} ${charValue.title}"
}
