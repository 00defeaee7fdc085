/*
 * Pairs a ProductSku with a chosen amount as a value object. Equality and hashing combine the
 * sku's own equals and hashCode with the amount, so the same sku at two amounts compares unequal.
 */
package app.product.sku

import ru.mivevik.domain.product.ProductSku

class SelectedSku(
    val sku: ProductSku,
    val amount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedSku) return false

        if (sku != other.sku) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + amount
        return result
    }

    override fun toString(): String {
        return "SelectedSku(sku=$sku, amount=$amount)"
    }
}
