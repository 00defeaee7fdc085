package productinfo

import product.characteristic.CharacteristicProperty

/**
 * Opens the full list of a product's characteristics; CharacteristicsRouter shows them on the
 * details screen.
 */
interface ProductInfoApi {
    fun showCharacteristics(characteristics: List<CharacteristicProperty>)
}
