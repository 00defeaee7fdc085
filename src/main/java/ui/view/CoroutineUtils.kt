package ui.view

import kotlin.random.Random

/**
 * Filler for loading placeholders: a text of the given length, so the placeholder takes the room
 * of the real text.
 */
object CoroutineUtils {

    @JvmStatic
    fun random(length: Int): String {
        val letters = ('a'..'z')
        return (0 until length).map { letters.elementAt(Random.nextInt(letters.count())) }.joinToString("")
    }
}
