/*
 * Keeps a text value; updateText swaps it and copies its character count to length.
 */
package text.state

class EditableText : TextState() {
    var text: CharSequence = ""

    override fun currentText(): CharSequence = text

    override fun updateText(value: String) {
        text = value
        length = value.length
    }
}
