/*
 * Scroll-delta mapper that returns zero for every input delta.
 */
package app.popup

object ZeroFloatMapper : (Float) -> Float {
    override fun invoke(p1: Float) = 0f
}
