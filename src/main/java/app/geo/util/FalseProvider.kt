/*
 * A function object that takes no arguments and always returns false.
 */
package app.geo.util

object FalseProvider : () -> Boolean {

    override fun invoke() = false

}
