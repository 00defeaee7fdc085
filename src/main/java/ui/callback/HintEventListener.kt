/*
 * Callback for an event given as an integer code, a name and an optional string.
 */
package ui.callback

interface HintEventListener {
    fun onEvent(code: Int, name: String, event: String?)
}
