package navigationhost

/** The activity that shows the bottom navigation bar. */
interface BottomNavigationHost {
    fun showBottomNavigation()
    fun hideBottomNavigation()
    fun openSearch()
}
