/*
 * Routes a deep link from the cabinet screen. After S().B() is called on the given fragment, each
 * handled link either forwards the session manager to a screen or starts an activity. Unhandled
 * links do nothing.
 */
package app.cabinet

import analytics.AnalyticsEventCatalog
import androidx.fragment.app.B
import androidx.fragment.app.S
import android.content.Intent
import androidx.fragment.app.Fragment
import app.deeplink.DeepLink
import app.fragments.LeaveReviewScreen
import app.fragments.Screens
import app.navigation4.FragmentScreen
import app.profile.ProfileFragmentFactory
import app.promo.PromoFragmentFactory
import chat.ChatListScreenFactory
import com.caltetix.android.ui.notifications.NotificationsActivity
import events.sendWithSetup
import feedback.FragmentWithArgs

fun deepLinkRouteCoroutine(cabinetFragment: Fragment, target: DeepLink, cabinet: CabinetFragment) {
        cabinetFragment.S().B()
        when (target) {
            DeepLink.ALL_ORDERS -> {
                // The filter query is lowercased before the comparison, so "ALL" and "all" both
                // open the full list, and a missing filter gives false.
                val filter = target.getQueryProperty("filter")?.lowercase()
                cabinet.sessionManager.forward(Screens.ordersListScreen(filter == "all"), true)
            }
            DeepLink.LEAVE_REVIEW -> {
                // With permission, the reviews screen opens for target.nextNode in the root
                // activity's scope. Otherwise a leave-review screen for the same node is shown
                // under the "orders_list" key.
                if (cabinet.viewModel.hasPermission) {
                    cabinet.sessionManager.forward(Screens.myReviewsScreen(target.nextNode, scopeName = cabinet.rootBaseActivity.scopeId), true)
                } else {
                    cabinet.sessionManager.forward(FragmentScreen("orders_list", LeaveReviewScreen(target.nextNode)), true)
                }
            }
            DeepLink.ORDERS_REFUND -> {
                cabinet.sessionManager.forward(FragmentScreen("profile", ProfileFragmentFactory), true)
            }
            DeepLink.CHAT_LIST -> {
                cabinet.sessionManager.forward(FragmentScreen("chat_list", ChatListScreenFactory.instance), true)
            }
            DeepLink.NOTIFICATION_SETTINGS_MAIN -> {
                // Notification settings open as a separate activity, so no forward call is made
                // for this link.
                cabinet.startActivity(Intent(cabinet.requireContext(), NotificationsActivity::class.java))
            }
            DeepLink.PROMO_CODE_LIST -> {
                cabinet.sessionManager.forward(FragmentScreen("promo_codes", PromoFragmentFactory), true)
            }
            DeepLink.SUBSBCRIPTIONS -> {
                // The analytics event is sent before routing, so it fires in both permission
                // branches.
                cabinet.viewModel.cardRepository.tracker.sendWithSetup(AnalyticsEventCatalog.SUBSCRIPTIONS_DEEP_LINK)
                if (cabinet.viewModel.hasPermission) {
                    cabinet.sessionManager.forward(Screens.myReviewsScreen(null, scopeName = cabinet.rootBaseActivity.scopeId), true)
                } else {
                    cabinet.sessionManager.forward(FragmentScreen("profile", FragmentWithArgs(cabinet.rootBaseActivity.scopeId, true)), true)
                }
            }
            else -> Unit
        }
    }
