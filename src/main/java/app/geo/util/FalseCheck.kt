/*
 * A function object that takes no arguments and always returns false.
 */
package app.geo.util

object FalseCheck : () -> Boolean {

    override fun invoke() = false

}
