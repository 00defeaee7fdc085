package seltato

import product.characteristic.CharacteristicProperty

/**
 * Everything SeltaToDetailsContent renders; content() builds it.
 */
internal data class SeltaToDetailsViewState(
    val properties: List<CharacteristicProperty>,
    val isNavBarHidden: Boolean,
)
