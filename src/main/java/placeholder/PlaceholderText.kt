package placeholder

/** A text of [count] blank characters that holds a line's place while its real text loads. */
fun placeholderText(count: Int): String = "\u00A0".repeat(count)
