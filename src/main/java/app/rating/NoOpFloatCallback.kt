/*
 * Provides a shared callback that accepts a Float and does nothing.
 */
package app.rating

internal object NoOpFloatCallback : (Float) -> Unit {
    override fun invoke(p1: Float) {}
}
