/*
 * Single-method conversion from A to R, so lambdas can build intents and fragments.
 */
package app.navigation4

fun interface Converter<in A, out R> {
    fun convert(input: A): R
}
