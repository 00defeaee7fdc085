/*
 * A callback interface with one no-argument method, onDismiss.
 */
package app.sheet

interface DismissListener {
    fun onDismiss()
}
