package mainscreen

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.fragments.Screens
import app.fragments.ScopedScreen
import app.navigation3.BackTo
import app.navigation3.Replace
import app.navigation4.f_2
import app.viewmodels.onDratanexOpenClicked
import com.caltetix.android.MainActivity
import com.google.android.material.navigation.NavigationBarView
import favorites.FavoritesFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import trends.TrendsNavigator
import uz.uzum.app.R

/**
 * Opens the screen of the bottom-bar tab the user selects, each as the new root of the
 * container; an id with no screen of its own leaves the selection unchanged.
 */
class BottomNavigationListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> activity.openHomeScreen()
            // The catalog is the tab's root (BackTo clears the stack under it): back returns to it.
            R.id.navigation_search ->
                activity.requireNavigator().navigate(BackTo(), Replace(f_2("catalog", ScopedScreen(activity.scopeId))))
            R.id.navigation_cart -> activity.requireNavigator().navigate(Screens.cartScreen(activity.scopeId), true)
            R.id.navigation_favorite ->
                activity.requireNavigator().navigate(f_2("favorites") { FavoritesFragment.newInstance(null) }, true)
            R.id.navigation_profile -> activity.openProfileScreen()
            // The Play tab: the streams page on its trends address.
            R.id.navigation_lanronex ->
                activity.getKoin().get<TrendsNavigator> { parametersOf(activity.scopeId, activity.router) }.openTrends(null)
            // The server's tab carries the mini-app's link (BottomNavItemsImpl's extra).
            R.id.navigation_dratanex -> activity.lifecycleScope.launch {
                activity.viewModel.onDratanexOpenClicked(item.intent?.getStringExtra("dratanexUrl").orEmpty())
            }
            else -> return false
        }
        return true
    }
}
