/*
 * Provides a characteristic predicate that rejects every position by returning false.
 */
package app.sku.ui

import app.product.sku.CharacteristicPosition

object NoAvailabilityFilter : (CharacteristicPosition) -> Boolean {
    override fun invoke(p1: CharacteristicPosition) = false
}
