/*
 * Supplies the pager's page count as the number of popup items.
 */
package app.popup

import popup.PopupModel as PopupItem

class PageCountProvider(private val items: List<PopupItem>) : () -> Int {
    override fun invoke(): Int {
        return items.size
    }
}
