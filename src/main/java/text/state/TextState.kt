package text.state

/**
 * A text holder: [currentText] reads the text, [updateText] replaces it and keeps [length] in step.
 */
abstract class TextState {
    var length: Int = 0

    abstract fun currentText(): CharSequence

    abstract fun updateText(value: String)
}
