package uz.uzum.app

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cards.ProductCardAdapter2
import app.cart.CartFragment
import app.catalog.CategoryFragment
import app.productcard2.ProductCardFragment
import com.caltetix.android.MainActivity
import favorites.FavoritesFragment
import org.junit.Assert.assertEquals
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import remoteconfig.RemoteConfigSource
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import velvino.LanronexScreen
import uz.uzum.app.R
import uz.uzum.app.AppStart.shown

/** The main screen's tabs, each tapped on its bottom bar as the user does: search, cart, favourites (the profile tab: ProfileJobTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabsJobTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    private fun tap(itemId: Int): List<Fragment> {
        val bar = AppStart.bottomBar(main.window.decorView)!!
        AppStart.tapView(bar.findViewById<View>(itemId))
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return shown((main as FragmentActivity).supportFragmentManager)
    }

    @Test
    fun searchTabOpensTheCatalog() {
        assertTrue(tap(R.id.navigation_search).any { it is CategoryFragment })
    }

    @Test
    fun cartTabOpensTheCart() {
        assertTrue(tap(R.id.navigation_cart).any { it is CartFragment })
        // another tab, then Back: the cart's views get their saved state again
        tap(R.id.navigation_profile)
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertTrue(shown((main as FragmentActivity).supportFragmentManager).any { it is CartFragment })
    }

    @Test
    fun favouritesTabOpensTheFavourites() {
        val favourites = tap(R.id.navigation_favorite).filterIsInstance<FavoritesFragment>().single()
        // The empty page's offered tiles: each title and price lies above the bottom bar, once scrolled to.
        AppStart.waitFor { favourites.binding.adapterOffers.childCount > 0 }
        val words = AppStart.textViews(favourites.binding.layoutRecommended).filter { it.isShown && it.text.isNotEmpty() }
        assertTrue(words.isNotEmpty())
        words.forEach { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); AppStart.assertAbove(it, AppStart.bottomBar(main.window.decorView)!!) }
        // Favourites empty: a tile of the offers row opens its product's card; Back shows the favourites again
        val offers = favourites.binding.adapterOffers
        AppStart.tapView(offers.getChildAt(0))
        AppStart.idle(30, 100)
        val product = (offers.adapter as ProductCardAdapter2).products[0]
        assertEquals(product.productId, shown(main).filterIsInstance<ProductCardFragment>().single().requireArguments().getInt("productId"))
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertTrue(shown(main).none { it is ProductCardFragment })
        assertTrue(shown(main).filterIsInstance<FavoritesFragment>().single().binding.adapterOffers.isShown)
    }
}

/** With the remote Play experiment on, the bar offers the Play tab in the favourites' place; it opens the streams page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayTabJobTest {

    @Before
    fun start() {
        AppStart.startBackend()
        // The remote config as the console would deliver it to this device.
        loadKoinModules(module {
            single { RemoteConfigSource(mapOf("user_play" to """{"experiment_id":"play","group_id":"a","enabled":true}""")) }
        })
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun playTabOpensTheStreamsPage() {
        val main = AppStart.launch() as MainActivity
        val bar = AppStart.bottomBar(main.window.decorView)!!
        assertEquals(null, bar.menu.findItem(R.id.navigation_favorite))
        AppStart.tapView(bar.findViewById<View>(R.id.navigation_lanronex))
        AppStart.idle()
        val streams = shown(main).filterIsInstance<LanronexScreen>().single()
        AppStart.waitFor { PagesJobTest.webView(streams.requireView()) != null }
        assertEquals("https://live.marketplace.example/trends", shadowOf(PagesJobTest.webView(streams.requireView())).lastLoadedUrl)
    }
}
