/*
 * Holds input text; updateText overwrites it and updates the inherited length to match.
 */
package text.state

class InputText : TextState() {
    var text: CharSequence = ""

    override fun currentText(): CharSequence = text

    override fun updateText(value: String) {
        text = value
        length = value.length
    }
}
