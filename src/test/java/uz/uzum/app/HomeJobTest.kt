package uz.uzum.app

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.home.blocks.BannerBlock
import app.home.blocks.CarouselOffer
import com.caltetix.android.MainActivity
import mainpage.MainPageFragment
import mainpage.MainPageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J03 the home feed, on the home tab that the started app shows first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    private fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isResumed }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test
    fun homeTabLoadsTheFeedsBlocksFromTheBackEnd() {
        val home = shown(main.supportFragmentManager).filterIsInstance<MainPageFragment>().single()
        repeat(40) {
            if (home.viewModel.state.value !is MainPageViewModel.ViewState.Data) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        val feed = home.viewModel.state.value as MainPageViewModel.ViewState.Data
        // The stand-in's seed: two top banners, the carousels "Best sellers" and "For the home", three themed sections.
        assertEquals(listOf("shop://category/10", "shop://category/21"),
            feed.topViews.filterIsInstance<BannerBlock>().single().banners.map { (it as BannerBlock.Banner.TopBanner).link })
        assertEquals(listOf("Best sellers", "For the home"), feed.topViews.filterIsInstance<CarouselOffer>().map { it.title })
        assertEquals(3, feed.verticalOffers!!.offers.size)
    }
}
