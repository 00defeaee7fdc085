/*
 * Rebuilds the bottom navigation menu each time the combined flow emits an item list, then
 * restores the selection, sets label visibility and reports impressions. The selection listener
 * stays detached from the start of a rebuild until the previous selection is reapplied, and menu
 * presenter updates are held back by reflection while items are added. The tracker's impressions
 * set outlives each emission, so an id is dispatched at most once.
 */
package app.main.flows

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.isVisible
import bottomnav.BottomNavItem
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarPresenter
import com.caltetix.android.MainActivity
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import events.dispatch
import navigation.NavImpressionEvent
import uz.uzum.app.R
import w3.r0_2

class BottomNavigationInitCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        activity.viewModel.combinedFlow.collectLatest { navigationItems ->
            activity.bottomNavigation.setOnItemSelectedListener(null)
            // Kept only when the new list still holds that id; if the selected id was dropped,
            // this is null and no selection is restored.
            val selectedItemId = activity.bottomNavigation.selectedItemId.takeIf { id -> navigationItems.any { item -> item.id == id } }
            val populateNavigationMenu = {
                activity.bottomNavigation.menu.clear()
                navigationItems.forEachIndexed { index, navItem ->
                    val item = activity.bottomNavigation.menu.add(0, navItem.id, index, when (val t = navItem.title) {
                        is BottomNavItem.BottomNavTitle.ResourceTitle -> activity.getString(t.resId)
                        is BottomNavItem.BottomNavTitle.TextTitle -> t.text
                    })
                    item.icon = when (val icon = navItem.icon) {
                        is BottomNavItem.BottomNavIcon.ResourceIcon -> checkNotNull(j3.a_2.c_2.b(activity, icon.resId)) { "Icon drawable not found" }
                        is BottomNavItem.BottomNavIcon.BitmapIcon -> BitmapDrawable(activity.resources, icon.bitmap)
                    }

                    navItem.extraData?.let { extras ->
                        item.intent = Intent().putExtras(extras)
                    }
                    // Badges for these two ids are refreshed each time they are added back to the
                    // freshly cleared menu.
                    when (navItem.id) {
                        R.id.navigation_profile -> activity.updateProfileBadge()
                        R.id.navigation_dratanex -> activity.updateDratanexBadge(activity.viewModel.locationState.value)
                    }

                }
            }
            // Suspend presenter updates while the menu is rebuilt
            try {
                // The presenter field is looked up two superclasses above the runtime class; if
                // any reflective step throws, the catch wraps and reports the exception and
                // rebuilds the menu without suspension.
                val presenterField = activity.bottomNavigation.javaClass.superclass.superclass.getDeclaredField("presenter").apply { isAccessible = true }
                val presenter = presenterField[activity.bottomNavigation] as NavigationBarPresenter
                val setUpdateSuspendedMethod: Method = NavigationBarPresenter::class.java.getDeclaredMethod("setUpdateSuspended", Boolean::class.java)
                setUpdateSuspendedMethod.invoke(presenter, true)
                populateNavigationMenu()
                setUpdateSuspendedMethod.invoke(presenter, false)
            } catch (e: Exception) {
                nm0.a_2.a.e(Exception(e))
                populateNavigationMenu()
            }
            (activity.bottomNavigation.menu as MenuBuilder).onItemsChanged(true)
            selectedItemId?.let {
                activity.bottomNavigation.selectedItemId = it
            }
            activity.bottomNavigation.setOnItemSelectedListener(activity.navigationListener)
            val bottomMenu = activity.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
            // Each item view shows its small label only at the selected item's position and its
            // large label elsewhere; with the selection at index 1, only view 1 shows the small
            // label. With no match, curPosition stays -1 and all views show the large label.
            r0_2.a(bottomMenu).forEachIndexed { i, view ->
                val largeTextView = view.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)!!
                val smallTextView = view.findViewById<TextView>(R.id.navigation_bar_item_small_label_view)!!
                val menu = (activity.bottomNavigation.menu as MenuBuilder)
                val selectedId = activity.bottomNavigation.selectedItemId
                var curPosition = -1
                for (index in 0 until menu.size()) {
                    if (menu.getItem(index).itemId == selectedId) {
                        curPosition = index
                        break
                    }
                }
                val compare = i == curPosition
                smallTextView.isVisible = compare
                largeTextView.isVisible = !compare
            }
            // Report each navigation item only once
            navigationItems.forEach { navItem ->
                val id = activity.bottomNavigation.selectedItemId
                val impressionTracker = activity.viewModel.navigationImpressionTracker
                val reportedItemIds = impressionTracker.impressions
                if (reportedItemIds.contains(navItem.id)) return@forEach
                reportedItemIds.add(navItem.id)
                impressionTracker.storage.dispatch(NavImpressionEvent(impressionTracker, id, navItem.id))
            }
        }
    }
}
