/*
 * Click callback that reports the inverted captured state, calling onToggle(!checked).
 */
package app.ui.favorite

class ToggleAction(val onToggle: (newValue: Boolean) -> Unit, val checked: Boolean) : () -> Unit {
    override operator fun invoke() = onToggle(!checked)
}
