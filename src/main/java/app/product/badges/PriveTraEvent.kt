/*
 * Lists the inputs ProductBadgesViewModel handles: new badge data (null clears it), a countdown in
 * milliseconds, and a badge click.
 */
package app.product.badges

import app.ui.status.StatusAction
import privetra.ProductBadgesData

sealed interface PriveTraEvent {

    data class UpdateData(val data: ProductBadgesData?) : PriveTraEvent

    data class UpdateDiscountTimer(val time: Long) : PriveTraEvent

    data class PriveTraClicked(val clickedBadge: StatusAction) : PriveTraEvent
}
