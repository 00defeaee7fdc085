/*
 * Behaves like ToggleAction: invoking it calls onToggle with !checked.
 */
package app.ui.favorite

class ToggleInvertAction(val onToggle: (newValue: Boolean) -> Unit, val checked: Boolean) : () -> Unit {
    override operator fun invoke() = onToggle(!checked)
}
