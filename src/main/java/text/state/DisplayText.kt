/*
 * Stores text; updateText replaces it and sets the inherited length to its size.
 */
package text.state

class DisplayText : TextState() {
    var text: CharSequence = ""

    override fun currentText(): CharSequence = text

    override fun updateText(value: String) {
        text = value
        length = value.length
    }
}
