package app.ui.listeners

import androidx.fragment.app.Fragment

/**
 * Opens the filters of the product list a screen shows.
 */
interface FilterClickNavigator {
    fun openFilters()
}

/**
 * The filter navigator of this fragment: the product list it shows (a child fragment that is one),
 * else the nearest parent fragment that is one, else the activity (which then must be one).
 */
fun Fragment.findFilterClickNavigator(): FilterClickNavigator =
    childFragmentManager.fragments.filterIsInstance<FilterClickNavigator>().firstOrNull()
        ?: generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<FilterClickNavigator>()
        .firstOrNull()
        ?: requireActivity() as FilterClickNavigator
