/*
 * Collects every list BottomNavItemsImpl emits, as lists of item ids, with a config loader that
 * always throws. It does this once with the toggle off and once with it on.
 */
package bottomnav

import app.promo.model.NavBarEntry
import dratanex.DratanexConfigLoader
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uz.uzum.app.R

/** The bottom bar's tabs: the default five, or the fixed list with the lanronex tab when the toggle is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomNavItemsTest {
    /**
     * Every load throws, so the test sees the tabs used when the remote entry cannot be loaded.
     */
    private val failingLoader = object : DratanexConfigLoader {
        override suspend fun loadDratanexConfig(): NavBarEntry? = throw IllegalStateException("offline")
    }

    /**
     * Invokes the impl, collects the flow to completion with toList (so the flow must finish), and
     * maps each emitted list to its ids.
     */
    private fun lists(toggle: Boolean) = runBlocking {
        BottomNavItemsImpl(RuntimeEnvironment.getApplication(), { toggle }, failingLoader)()
            .toList().map { list -> list.map { it.id } }
    }

    @Test
    fun defaultTabsStayWhenTheEntryPointFailsAndTheToggleSwapsInLanronex() {
        val home = R.id.navigation_home
        // Toggle off gives a single emission: the five default tabs, in this order.
        assertEquals(
            listOf(listOf(home, R.id.navigation_search, R.id.navigation_cart, R.id.navigation_favorite, R.id.navigation_profile)),
            lists(toggle = false),
        )
        // Toggle on also emits exactly one list, and its fourth tab is the lanronex one.
        assertEquals(BottomNavItem.navLanronex.id, lists(toggle = true).single()[3])
    }
}
