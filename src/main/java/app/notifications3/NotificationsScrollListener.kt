/*
 * Binds EndlessScrollListener to a NotificationsActivity and exposes that activity to the module
 * through the internal activity property.
 */
package app.notifications3

import androidx.recyclerview.widget.LinearLayoutManager
import com.caltetix.android.ui.notifications.NotificationsActivity

class NotificationsScrollListener(
    internal val activity: NotificationsActivity,
    linearLayoutManager: LinearLayoutManager
) : EndlessScrollListener(linearLayoutManager)
