/*
 * Immutable value holder wrapping a list of characteristic properties.
 */
package belvifen

import product.characteristic.CharacteristicProperty

data class SeltaToData(
    val properties: List<CharacteristicProperty>
)
