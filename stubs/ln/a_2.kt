package ln

/**
 * Stand-in for input-mask-android's CaretString (the library is not served): a text with its caret
 * position and the side the caret leans to. [a] is the text, [b] the caret position, [c] the gravity.
 */
class a_2(val a: String, val b: Int, val c: a_3) {

    /** CaretGravity: [b_2] is FORWARD, whose flag says whether fixed characters are filled in ahead. */
    sealed class a_3 {
        class b_2(val a: Boolean) : a_3()
        class a_2(val a: Boolean) : a_3()
    }
}
