/*
 * Value object pairing an outer array index with a position inside that array. equals and hashCode
 * both use the two indices, so equal positions can serve as map keys or set entries.
 */
package app.product.sku

class CharacteristicPosition(
    val indexOfCharacteristicsArray: Int,
    val indexOfValueInCharacteristicArray: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacteristicPosition) return false

        if (indexOfCharacteristicsArray != other.indexOfCharacteristicsArray) return false
        if (indexOfValueInCharacteristicArray != other.indexOfValueInCharacteristicArray) return false

        return true
    }

    override fun hashCode(): Int {
        var result = indexOfCharacteristicsArray
        // For example, (2, 5) hashes to 31*2+5 = 67, and (0, 67) collides with it. equals still
        // tells the two apart.
        result = 31 * result + indexOfValueInCharacteristicArray
        return result
    }

    override fun toString(): String {
        return "CharacteristicPosition(indexOfCharacteristicsArray=$indexOfCharacteristicsArray, indexOfValueInCharacteristicArray=$indexOfValueInCharacteristicArray)"
    }
}
