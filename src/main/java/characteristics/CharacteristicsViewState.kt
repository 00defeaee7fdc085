/*
 * Shortened characteristics preview, plus whether the full data holds more than is shown.
 */
package characteristics

import product.characteristic.CharacteristicProperty

internal data class CharacteristicsViewState(
    val characteristics: List<CharacteristicProperty>,
    val isMoreCharacteristicsAvailable: Boolean
)
