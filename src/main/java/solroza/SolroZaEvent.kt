package solroza

import app.product.characteristics.CharacteristicValue
import productsku.SolroZaData

/**
 * What the SKU selector's view model hears: the product's SKU data loaded, a characteristic value
 * clicked, or a refresh.
 */
sealed class SolroZaEvent {
    data class Loaded(val data: SolroZaData?, val isLoading: Boolean) : SolroZaEvent()

    data class CharacteristicClicked(val value: CharacteristicValue) : SolroZaEvent()

    object Refresh : SolroZaEvent()
}
