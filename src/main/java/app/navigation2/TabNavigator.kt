package app.navigation2

import android.app.Activity

interface TabNavigator {
    fun selectTab(tab: Tab)
    fun resetTabs()
    fun scrollToTop()
    fun refresh()
    fun clearBackStack()

    /**
     * Measures how much of the activity's window the system bars cover at the bottom and keeps the
     * tab bar above it.
     */
    fun checkHeightDiff(activity: Activity)

    /**
     * Reordering changes each constant's ordinal and the order of values().
     */
    enum class Tab {
        FEED, SEARCH, CART, FAVORITE, PROFILE
    }
}
