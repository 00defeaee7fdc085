/*
 * Lets a caller receive notice when a sheet is shown, hidden or dismissed.
 */
package app.sheet

interface SheetEventListener {
    fun onShown()
    fun onHidden()
    fun onDismissed()
}
