package uz.uzum.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.cart.presentation.DrabeTiaScreen
import app.dorrano.DorraNoFragment
import app.dorrano.ProductCardOpener
import app.productcard2.ProductCardFragment
import app.util2.getVisiblePercentage
import com.telsatro.keanalytics.data_classes.ProductImpressionProperties
import favorites.FavoriteProcessingCoreResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import ru.mivevik.data.local.db.LocalDatabase
import app.home.blocks.BannerBlock
import backend.stub.BackendStub
import app.home.blocks.CarouselOffer
import com.caltetix.android.MainActivity
import favorites.FavoritesFragment
import mainpage.MainPageFragment
import mainpage.MainPageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import product.card.ProductCardView
import productsheet.ProductSheetDialog
import ru.mivevik.api.model.Product
import remoteconfig.RemoteConfigSource
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.texts
import uz.uzum.app.AppStart.waitFor

/** The home feed, on the home tab that the started app shows first; its themed sections; their cards' hearts. */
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

    /** Lets the app work until [done] holds, for at most 10 seconds. */
    private fun home() = shown(main.supportFragmentManager).filterIsInstance<MainPageFragment>().single()

    @Test
    fun homeTabLoadsTheFeedsBlocksFromTheBackEnd() {
        val home = home()
        waitFor { home.viewModel.state.value is MainPageViewModel.ViewState.Data && "Best sellers" in texts(home.requireView()) }
        val feed = home.viewModel.state.value as MainPageViewModel.ViewState.Data
        // The stand-in's seed: two top banners, the carousels "Best sellers" and "For the home", three themed sections.
        assertEquals(listOf("shop://category/10", "shop://category/21"),
            feed.topViews.filterIsInstance<BannerBlock>().single().banners.map { (it as BannerBlock.Banner.TopBanner).link })
        assertEquals(listOf("Best sellers", "For the home"), feed.topViews.filterIsInstance<CarouselOffer>().map { it.title })
        assertEquals(3, feed.verticalOffers!!.offers.size)
        // The blocks are drawn on the home screen: the carousels' titles and their products.
        val drawn = texts(home.requireView())
        assertTrue(drawn.containsAll(listOf("Best sellers", "For the home", "Smartphone A5")))
    }

    /** A carousel reports the products its cards show, each as itself: the "all" link card before them is no product. */
    @Test
    fun aCarouselReportsTheProductsItsCardsShow() {
        val home = home()
        waitFor { "Best sellers" in texts(home.requireView()) }
        val offer = (home.viewModel.state.value as MainPageViewModel.ViewState.Data).topViews.filterIsInstance<CarouselOffer>().first()
        val list = home.binding.topViews.children.first { "Best sellers" in texts(it) }.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = { list.children.filter { it.getVisiblePercentage() >= 30 }.mapNotNull { (list.adapter as cb.c_2).items[list.getChildAdapterPosition(it)] as? Product }.map { it.productId }.toSet() }
        val reported = { home.viewModel.analyticsEvents.pendingEvents.map { (it.eventProperties as ProductImpressionProperties).productId.toLong() }.filter { id -> offer.products.any { it.productId == id } }.toSet() }
        waitFor { shown().isNotEmpty() && reported() == shown() }
        assertEquals(shown(), reported())
    }

    /** The home tab opened without a connection shows its error, readable; its Repeat button then loads the feed. */
    @Test
    fun homeWithoutConnectionShowsItsErrorAndRepeatLoadsTheFeed() {
        BackendStub.stop()
        main = AppStart.start(Intent(main, MainActivity::class.java)) as MainActivity
        val error = home().binding.error
        waitFor { error.isVisible }
        AppStart.assertReachable(error.binding.errorTitleTextView)
        AppStart.assertReachable(error.binding.errorDescriptionTextView)
        AppStart.startBackend()
        AppStart.tapView(error.binding.repeatActionButton)
        waitFor { "Best sellers" in texts(home().requireView()) }
        assertTrue(!error.isVisible && "Best sellers" in texts(home().requireView()))
    }

    /** The themed sections under the feed: each tab opens its section's page with the section's products, which go into the cart from there. */
    @Test
    fun themedSectionTabsOpenTheirSections() {
        val home = home()
        waitFor { "Smartphone Lite" in texts(home.requireView()) }
        // The first section ("Smartphones") is shown under the feed's tabs.
        assertTrue(texts(home.binding.verticalOffersTabs).containsAll(listOf("Smartphones", "Headphones", "Kitchen")))
        assertTrue("Earbuds Mini" !in texts(home.binding.verticalOffersPager))
        home.binding.verticalOffersTabs.getTabAt(1)!!.select()
        waitFor { "Earbuds Mini" in texts(home.binding.verticalOffersPager) }
        val section = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().last()
        assertTrue(texts(section.requireView()).containsAll(listOf("Wireless Headphones Pro", "Earbuds Mini")))
        // A product card's cart button adds the product from the section; the card's title and price can be read.
        val card = section.binding.recyclerView.children.filterIsInstance<ProductCardView>().single { it.product.title == "Earbuds Mini" }
        AppStart.assertReachable(card.findViewById(R.id.title))
        AppStart.assertReachable(card.findViewById(R.id.sell_price))
        AppStart.tapView(card.addToCart)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast())
    }

    /** A section card whose product sells at its full price shows no struck-through full price. */
    @Test
    fun aSectionCardAtItsFullPriceShowsNoFullPrice() {
        val home = home()
        waitFor { "Smartphone Lite" in texts(home.binding.verticalOffersPager) }
        val cards = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().flatMap { it.binding.recyclerView.children.filterIsInstance<ProductCardView>() }
        assertTrue(!cards.single { it.product.title == "Smartphone Lite" }.findViewById<View>(R.id.full_price).isVisible)
    }

    /** A section card opens its product, and the section then redraws its cards (the wait for the product ends). */
    @Test
    fun aSectionCardsProductOpensAndTheSectionGoesOn() {
        val home = home()
        home.binding.verticalOffersTabs.getTabAt(1)!!.select()
        waitFor { "Earbuds Mini" in texts(home.binding.verticalOffersPager) }
        val section = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().last()
        val card = section.binding.recyclerView.children.filterIsInstance<ProductCardView>().single { it.product.title == "Earbuds Mini" }
        val opening = section.lifecycleScope.launch { ProductCardOpener(section, card.product).open() }
        val opened = { opening.isCompleted && shown(main.supportFragmentManager).any { it is ProductCardFragment } }
        waitFor(done = opened)
        assertTrue(opened())
    }

    /** The adult-product question made again, as when the phone turns, closes: its OK no longer reaches the product. */
    @Test
    fun adultProductQuestionClosesWhenTheScreenTurns() {
        val screen = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        ProductSheetDialog.show(screen.get().supportFragmentManager) {}
        val turned = screen.recreate().get()
        AppStart.idle()
        assertTrue(turned.supportFragmentManager.fragments.none { it is ProductSheetDialog })
    }

    /** With the remote config's new_cart on, a guest's add from a section card lands in the new cart. */
    // In a sandbox of its own, as CartJobTest's new-cart test: Screens keeps the cart's experiment flag of the first app that opened a cart.
    @Test
    @Config(instrumentedPackages = ["app.fragments"])
    fun guestsAddFromASectionCardLandsInTheNewCart() {
        loadKoinModules(module { single { RemoteConfigSource(RemoteConfigSource.DELIVERED + ("new_cart" to """{"experiment_id":"new_cart","group_id":"a","enabled":true}""")) } })
        val home = home()
        home.binding.verticalOffersTabs.getTabAt(1)!!.select()
        waitFor { "Earbuds Mini" in texts(home.binding.verticalOffersPager) }
        val section = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().last()
        AppStart.tapView(section.binding.recyclerView.children.filterIsInstance<ProductCardView>().single { it.product.title == "Earbuds Mini" }.addToCart)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_cart))
        AppStart.frames(main.window.decorView, 20)
        val cart = shown(main.supportFragmentManager).filterIsInstance<DrabeTiaScreen>().single().requireView()
        assertEquals(listOf("Added to cart", true), listOf(ShadowToast.getTextOfLatestToast(), "Earbuds Mini" in AppStart.composeTexts(cart)))
    }

    /** A section card's heart marks the product a favourite and unmarks it (a guest's favourites are kept on the device). */
    @Test
    fun sectionCardsHeartMarksAndUnmarksAFavourite() {
        val home = home()
        home.binding.verticalOffersTabs.getTabAt(1)!!.select()
        waitFor { "Earbuds Mini" in texts(home.binding.verticalOffersPager) }
        val section = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().last()
        val card = section.binding.recyclerView.children.filterIsInstance<ProductCardView>().single { it.product.title == "Earbuds Mini" }
        assertTrue(!card.product.isFavorite)
        AppStart.tapView(card.favoriteIcon)
        // The tapped heart shows the mark at once, and the empty heart once tapped again.
        assertEquals(R.drawable.ic_favorite_active, shadowOf(card.favoriteIcon.drawable).createdFromResId)
        val favourites = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<LocalDatabase>().idsDao().getAll().map { it.productId } } }
        waitFor { card.product.productId.toInt() in favourites() }
        assertEquals(listOf(card.product.productId.toInt()), favourites())
        // The card shows the product marked; its heart then unmarks it.
        waitFor { section.binding.recyclerView.children.filterIsInstance<ProductCardView>().any { it.product.title == "Earbuds Mini" && it.product.isFavorite } }
        val heart = section.binding.recyclerView.children.filterIsInstance<ProductCardView>().single { it.product.title == "Earbuds Mini" }.favoriteIcon
        AppStart.tapView(heart)
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.drawable).createdFromResId)
        waitFor { favourites().isEmpty() }
        assertEquals(emptyList<Int>(), favourites())
    }

    /** A guest's favourite goes to the back end at sign-in; signed in, a heart marks one there and the favourites tab lists the back end's. */
    @Test
    fun favouritesMergeAtSignInAndThenLiveOnTheBackEnd() {
        fun card(title: String): ProductCardView {
            waitFor { shown(main.supportFragmentManager).any { it is MainPageFragment } }
            val home = home()
            home.binding.verticalOffersTabs.getTabAt(1)!!.select()
            waitFor { title in texts(home.binding.verticalOffersPager) }
            val section = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().last()
            return section.binding.recyclerView.children.filterIsInstance<ProductCardView>().single { it.product.title == title }
        }
        AppStart.tapView(card("Earbuds Mini").favoriteIcon)
        waitFor { card("Earbuds Mini").product.isFavorite }
        Profile.signIn(main, "901114455")
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_home))
        AppStart.tapView(card("Wireless Headphones Pro").favoriteIcon)
        waitFor { card("Wireless Headphones Pro").product.isFavorite }
        // Signed in, the tab reads the favourites from the back end: the guest's, sent at sign-in, and the new one.
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_favorite))
        waitFor { shown(main.supportFragmentManager).filterIsInstance<FavoritesFragment>().singleOrNull()?.favoriteItems?.size == 2 }
        val tab = { shown(main.supportFragmentManager).filterIsInstance<FavoritesFragment>().single() }
        assertEquals(setOf("Earbuds Mini", "Wireless Headphones Pro"), tab().favoriteItems.map { it.title }.toSet())
        assertTrue(texts(tab().requireView()).containsAll(listOf("Earbuds Mini", "Wireless Headphones Pro")))
        // The first card's price stands above the bottom bar, where a finger reaches it.
        val price = tab().requireView().findViewById<ViewGroup>(R.id.recycler).getChildAt(0).findViewById<View>(R.id.sell_price)
        AppStart.assertAbove(price, AppStart.bottomBar(main.window.decorView)!!)
        AppStart.assertReachable(price)
        // Each card there shows its heart, which removes the product from the page and from the back end's favourites.
        val cards = { tab().binding.recycler.children.filterIsInstance<ProductCardView>().toList() }
        cards().forEach { AppStart.assertReachable(it.favoriteIcon) }
        AppStart.tapView(cards().single { it.product.title == "Earbuds Mini" }.favoriteIcon)
        waitFor { "Earbuds Mini" !in texts(tab().requireView()) }
        assertEquals(listOf("Wireless Headphones Pro"), cards().map { it.product.title })
        main = AppStart.start(Intent(main, MainActivity::class.java)) as MainActivity
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_favorite))
        waitFor { tab().favoriteItems.isNotEmpty() }
        assertEquals(listOf("Wireless Headphones Pro"), tab().favoriteItems.map { it.title })
    }

    /** The favourites tab's load reaches a watcher that comes after it, as the tab's page does when it is made again. */
    @Test
    fun favouritesLoadedEarlierReachALaterWatcher() {
        val home = home()
        home.binding.verticalOffersTabs.getTabAt(1)!!.select()
        waitFor { "Earbuds Mini" in texts(home.binding.verticalOffersPager) }
        val section = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().last()
        val card = section.binding.recyclerView.children.filterIsInstance<ProductCardView>().single { it.product.title == "Earbuds Mini" }
        AppStart.tapView(card.favoriteIcon)
        waitFor { runBlocking(Dispatchers.IO) { GlobalContext.get().get<LocalDatabase>().idsDao().getAll().isNotEmpty() } }
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_favorite))
        val tab = { shown(main.supportFragmentManager).filterIsInstance<FavoritesFragment>().single() }
        waitFor { tab().favoriteItems.isNotEmpty() }
        val late = runBlocking { withTimeoutOrNull(2000) { tab().viewModel.favoritesProcessingResult.first() } }
        assertEquals(listOf("Earbuds Mini"), (late as? FavoriteProcessingCoreResult.Success)?.payload?.list?.products?.map { it.title })
    }

    /** Each section's list follows its own loading: another section's pages coming in add or take away nothing in it. */
    @Test
    fun anotherSectionsLoadingLeavesASectionsListAsItIs() {
        val home = home()
        waitFor { "Smartphone Lite" in texts(home.binding.verticalOffersPager) }
        val first = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().first()
        var firstAppend: LoadState? = null
        first.listAdapter.addLoadStateListener { firstAppend = it.append }
        waitFor { firstAppend?.endOfPaginationReached == true }
        val changes = mutableListOf<String>()
        first.binding.recyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted at $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed at $positionStart" }
        })
        home.binding.verticalOffersTabs.getTabAt(2)!!.select()
        waitFor { "Electric Kettle" in texts(home.binding.verticalOffersPager) }
        val kitchen = shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().single { "Electric Kettle" in texts(it.requireView()) }
        var kitchenAppend: LoadState? = null
        kitchen.listAdapter.addLoadStateListener { kitchenAppend = it.append }
        waitFor { kitchenAppend?.endOfPaginationReached == true }
        assertEquals(listOf<String>(), changes)
    }
}
