package seltato

import product.characteristic.CharacteristicProperty

/**
 * Everything SeltaToDetailsContent renders; content() builds it.
 */
data class SeltaToDetailsViewState(
    val properties: List<CharacteristicProperty>,
    val isNavBarHidden: Boolean,
)
