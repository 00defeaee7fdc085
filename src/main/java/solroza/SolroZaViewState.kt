package solroza

import characteristicitems.CharacteristicGroup
import productsku.SelectedSku

/**
 * selectedSku is null when no SKU shares any selected value.
 */
data class SolroZaViewState(
    val characteristics: List<CharacteristicGroup>,
    val selectedSku: SelectedSku?,
    val isLoading: Boolean,
)
