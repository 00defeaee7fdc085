/*
 * Internal contract to release a session and to ask whether it is active.
 */
package app.ui.session

internal interface SessionController {
    fun release()

    fun isActive(): Boolean
}
