/*
 * Inputs to the hinter view model: Idle opens SKU selection, UpdateData replaces the data.
 */
package ui.hinter

import product.hinter.ProductHinterData

sealed interface HinterEvent {
    object Idle : HinterEvent
    data class UpdateData(val data: ProductHinterData?) : HinterEvent
}
