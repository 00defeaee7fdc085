package characteristics.grouping

import app.product.characteristics.CharacteristicValue
import productsku.ProductSku

/**
 * Checks each candidate value against the given SKUs. With no SKU in stock, every value is
 * reported unavailable.
 */
class SkuAvailabilityFilter(
    private val groups: List<ProductSku>,
    private val selectedValues: Set<CharacteristicValue>,
) : (CharacteristicValue) -> Boolean {
    override fun invoke(characteristicValue: CharacteristicValue): Boolean {
        val available = groups.filter {
            it.availableAmount > 0
        }

        // A value is available if some SKU in stock matches it together with the selections of the other groups
        return available.isNotEmpty() && available.any {
            // Example: selections {red, M}, candidate blue. Then sv is {M, blue}, and an in-stock
            // SKU must hold both.
            val sv = selectedValues.filter { v ->
                v.characteristicGroupId != characteristicValue.characteristicGroupId
            }.toSet() + characteristicValue

            val intersect = it.characteristicValues.intersect(sv)
            // Size equality means every value in sv is present in the SKU.
            intersect.isNotEmpty() && intersect.size == sv.size
        }
    }
}
