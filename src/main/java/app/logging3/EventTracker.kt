/*
 * Accepts one nullable message per track call through a single method.
 */
package app.logging3

interface EventTracker {
    fun track(message: String?)
}
