/*
 * Functional interface, so a Boolean-returning lambda can be invoked as supplier().
 */
package app.functional

fun interface BoolSupplier {
    operator fun invoke(): Boolean
}
