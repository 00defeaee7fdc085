/*
 * Applies each NotificationsState by changing the NotificationsActivity's views, adapter,
 * notification list and paging flags in place. Loading and IsLastPage only set flags.
 * Notifications hides the progress bar, then either shows the empty view or appends the page to
 * the activity's list and adapter. AllHidden clears the adapter on success or shows an error
 * message. Recreate restarts the activity.
 */
package app.notifications3

import android.view.View
import app.base2.BaseActivity
import app.cards.NotificationsAdapter
import com.caltetix.android.ui.notifications.NotificationsActivity
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload
import uz.uzum.app.R

class NotificationsStateHandler(private val activity: NotificationsActivity) : (NotificationsState) -> Unit {


    override fun invoke(state: NotificationsState) {
        if (state is NotificationsState.Loading) {
            // The view model sends true before each request and false when the request fails.
            activity.hasMorePages = state.loading
            return
        }
        if (state is NotificationsState.Notifications) {
            activity.binding.notificationProgressBar.setVisibility(View.GONE)
            // hasMorePages is reset to false as soon as any page arrives, including an empty one.
            activity.hasMorePages = false

            // An empty page shows the empty view and returns early, leaving the existing list,
            // adapter and recycler as they were.
            if (state.notifications.isEmpty()) {
                activity.binding.emptyNotifications.setVisibility(View.VISIBLE)
                return
            }

            if (activity.adapter == null) {
                activity.adapter = NotificationsAdapter(activity)
            }

            val notifications = activity.notifications
            // The first non-empty page becomes a fresh ArrayList copy, and the adapter is attached
            // to the recycler only then. This also happens when the activity's list is empty
            // again. Later pages are appended to both the list and the adapter, which already
            // holds the earlier items.
            if (notifications == null || notifications.isEmpty()) {
                activity.notifications = ArrayList<NotificationsResponsePayload>(state.notifications)
                activity.adapter!!.addNotifications(activity.notifications)
                activity.binding.notificationsRecycler.adapter = activity.adapter
            } else {
                activity.notifications!!.addAll(state.notifications)
                activity.adapter!!.addNotifications(state.notifications)
            }

            activity.binding.notificationsRecycler.layoutManager = activity.layoutManager
            activity.binding.notificationsRecycler.visibility = View.VISIBLE
            activity.updateEmptyView(1)
            activity.binding.emptyNotifications.visibility = View.GONE
            return
        }
        if (state is NotificationsState.AllHidden) {
            if (!state.success) {
                BaseActivity.showMessage(
                    activity,
                    activity.resources.getString(R.string.something_went_wrong)
                )
                return
            }
            // Both the adapter and its items must already be non-null, set up by an earlier
            // Notifications state; otherwise the !! throws. On success the items are cleared in
            // place and the whole list is redrawn.
            activity.adapter!!.items!!.clear()
            activity.adapter!!.notifyDataSetChanged()
        } else if (state is NotificationsState.Recreate) {
            activity.recreate()
        } else if (state is NotificationsState.IsLastPage) {
            // IsLastPage writes to isLoading, not to hasMorePages.
            activity.isLoading = state.isLastPage
        }
    }
}
