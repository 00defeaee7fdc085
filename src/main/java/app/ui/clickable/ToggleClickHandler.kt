/*
 * Click callback that reports the opposite of the checked value captured at construction, so false
 * becomes true.
 */
package app.ui.clickable

class ToggleClickHandler(private val onCheckedChange: (Boolean) -> Unit, private val checked: Boolean): () -> Unit {

    override fun invoke() {
        onCheckedChange(!checked)
    }
}
