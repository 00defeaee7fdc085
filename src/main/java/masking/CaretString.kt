package masking

/**Keeps string and caret position as a single entity*/
data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    /**
     * Either gravity carries its own autocomplete flag, so both directions can enable or disable
     * it.
     */
    sealed class CaretGravity {
        class Forward(val autocomplete: Boolean) : CaretGravity()
        class Backward(val autocomplete: Boolean) : CaretGravity()
    }

    /**Removes whitespaces and adjusts caret position*/
    fun trim(): CaretString {
        // Removes leading and trailing whitespace, so trimmed may be shorter than string.
        val trimmed = string.trim()
        return CaretString(
            string = trimmed,
            caretPosition = (caretPosition - (string.length - string.trimStart().length)).coerceIn(0, trimmed.length),
            caretGravity = caretGravity
        )
    }
}
