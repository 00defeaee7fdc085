/*
 * A no-argument function object that returns a Boolean and is called as callback().
 */
package app.callbacks

interface BooleanCallback {
    operator fun invoke(): Boolean
}
