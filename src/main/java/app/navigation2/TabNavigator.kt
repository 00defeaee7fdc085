package app.navigation2

interface TabNavigator {
    fun selectTab(tab: Tab)
    fun resetTabs()
    fun scrollToTop()
    fun refresh()
    fun clearBackStack()

    /**
     * Reordering changes each constant's ordinal and the order of values().
     */
    enum class Tab {
        FEED, SEARCH, CART, FAVORITE, PROFILE
    }
}
