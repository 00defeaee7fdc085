/*
 * Wraps a NotificationsActivity's back-press handling as a no-argument function, usable wherever a
 * () -> Unit is expected.
 */
package app.notifications3

import com.caltetix.android.ui.notifications.NotificationsActivity

class BackPressedAction(private val activity: NotificationsActivity) : () -> Unit {


    override fun invoke() {
        return activity.onBackPressed()
    }
}
