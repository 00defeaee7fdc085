/*
 * Fun interface: any lambda from String to Boolean implements matches.
 */
package usecases

fun interface StringMatcher {
    fun matches(other: String): Boolean
}
