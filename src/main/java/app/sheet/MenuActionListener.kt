/*
 * Callback that receives a menu row's position, its name and an extra string.
 */
package app.sheet

interface MenuActionListener {
    fun onMenuItemAction(position: Int, itemName: String, extra: String)
}
