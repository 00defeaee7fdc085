package kn

import ln.a_2 as CaretString

/**
 * Stand-in for input-mask-android's Mask (the library is not served), for the formats the app
 * gives: characters in square brackets are slots (`0` a digit, `9` an optional digit, `A` a letter,
 * `a` an optional letter), the others are fixed characters written into the text as it is typed.
 * [a] applies the mask to a text.
 */
class c_2(format: String) {

    private class Slot(val fixed: Char?, val letter: Boolean, val optional: Boolean)

    private val slots: List<Slot> = buildList {
        var inBrackets = false
        for (ch in format) {
            when {
                ch == '[' -> inBrackets = true
                ch == ']' -> inBrackets = false
                inBrackets -> add(Slot(null, ch == 'A' || ch == 'a', ch == '9' || ch == 'a'))
                else -> add(Slot(ch, false, false))
            }
        }
    }

    /** Mask.Result: [a] the formatted text with its caret, [b] the extracted value, [c] whether every required slot is filled. */
    class b_2(val a: CaretString, val b: String, val c: Boolean)

    fun a(text: CaretString): b_2 {
        val input = text.a
        val fillFixed = (text.c as? CaretString.a_3.b_2)?.a ?: false
        val out = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var caret = -1
        var complete = true
        for (slot in slots) {
            if (caret < 0 && i >= text.b) caret = out.length
            if (slot.fixed != null) {
                if (i >= input.length && !fillFixed) break
                out.append(slot.fixed)
                if (i < input.length && input[i] == slot.fixed) i++
                continue
            }
            while (i < input.length && !accepts(slot, input[i])) i++
            if (i >= input.length) {
                complete = slots.drop(slots.indexOf(slot)).all { it.fixed != null || it.optional }
                break
            }
            out.append(input[i])
            extracted.append(input[i])
            i++
        }
        if (caret < 0 || i <= text.b) caret = out.length
        val formatted = out.toString()
        return b_2(CaretString(formatted, caret, text.c), extracted.toString(), complete)
    }

    private fun accepts(slot: Slot, ch: Char): Boolean = if (slot.letter) ch.isLetter() else ch.isDigit()
}
