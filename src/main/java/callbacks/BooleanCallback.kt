/*
 * Fun interface for a no-argument callback that returns a Boolean.
 */
package callbacks

fun interface BooleanCallback {
    fun invoke(): Boolean
}
