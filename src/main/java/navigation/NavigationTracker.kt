/*
 * Maps bottom navigation item ids to the analytics names the nav events send, and holds an
 * impressions set that keeps insertion order and drops duplicates.
 */
package navigation

import events.EventTarget
import uz.uzum.app.R

class NavigationTracker(
    val storage: EventTarget
) {
    val impressions = LinkedHashSet<Any>()

    companion object {
        // The result depends only on navId; any id outside the seven listed gives an empty string.
        fun navigationNameFor(tracker: NavigationTracker, navId: Int): String {
            return when (navId) {
                R.id.navigation_home -> "MAIN"
                R.id.navigation_search -> "CATALOG"
                R.id.navigation_cart -> "CART"
                R.id.navigation_favorite -> "FAVORITES"
                R.id.navigation_lanronex -> "PLAY"
                R.id.navigation_profile -> "PROFILE"
                R.id.navigation_dratanex -> "DRATANEX"
                else -> ""
            }
        }
    }
}
