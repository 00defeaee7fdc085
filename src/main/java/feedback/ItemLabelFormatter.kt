/*
 * Joins the characteristic's title and the value's title with one space, so "Color" and "Red" give
 * "Color Red".
 */
package feedback

import product.model.CharacteristicValue

internal object ItemLabelFormatter : (CharacteristicValue) -> String {
    override fun invoke(
        it: CharacteristicValue
    ): String = "${it.characteristic.title} ${it.title}"
}
