/*
 * Contract for opening a sheet with a reload callback, a filter with a reset callback, and a
 * screen chosen by title and three flags.
 */
package app.auth.bridge

import pepsi.ResetStateAction
import ui.paymentoptions.ReloadCallback

interface ProductScreenNavigator {

    fun openSheet(rootPageType: String?, callback: ReloadCallback)

    fun openFilter(callback: ResetStateAction)

    fun openScreen(title: String?, enabled: Boolean, hide: Boolean, replace: Boolean)
}
