package uz.uzum.app

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebView
import app.popup2.PopupBottomSheet
import app.shop.ui.ShopFragment
import app.ui.webview.WebViewFragment
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import mainpage.MainPageFragment
import pepsi.PepsiLandingFragment
import remoteconfig.RemoteConfigSource
import signin.SignInFragment
import signin2.SignInAction
import velvino.LanronexScreen
import uz.uzum.app.AppStart.idle
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.tap
import uz.uzum.app.AppStart.waitFor

/**
 * Pages the started app opens over its tabs: the seller's shop from a link that names it, a web page (the sign-in
 * screen's terms link), the streams page from a live-host link, the partner landing from its link, the
 * server popup at start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PagesJobTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    /** Opens a link as the system hands one to the app. */
    private fun openLink(link: String) {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        var activity = AppStart.start(intent.setClassName(target.packageName, target.name))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
            if (next?.component != null) activity = AppStart.start(next)
            Thread.sleep(100)
        }
        if (activity is MainActivity) main = activity
    }

    @Test
    fun shopNameLinkOpensTheShop() {
        openLink("https://shop.example/gadget-corner")
        val shop = shown(main).filterIsInstance<ShopFragment>().single()
        waitFor { shop.binding.shopTitle.text.isNotEmpty() }
        assertEquals("Gadget Corner", shop.binding.shopTitle.text.toString())
        AppStart.assertReachable(shop.binding.shopTitle)
        AppStart.assertShowsPictureAndWord(shop.binding.shopBackButton, main.getString(R.string.go_back))
        AppStart.assertShowsPictureAndWord(shop.binding.filterButton, main.getString(R.string.filters))
        // Asking the seller needs sign-in: a guest is sent to it first.
        AppStart.tapView(shop.binding.chatButton)
        assertTrue(shadowOf(main).nextStartedActivityForResult.intent.getBooleanExtra("need_auth", false))
    }

    @Test
    fun unknownShopShowsItsErrorAndLeaves() {
        openLink("https://shop.example/no-such-shop")
        idle()
        assertEquals(main.getString(R.string.cant_open_this_shop), ShadowToast.getTextOfLatestToast())
        assertTrue(shown(main).none { it is ShopFragment })
    }

    @Test
    fun termsLinkOpensItsWebPage() {
        AppStart.tapView(Profile.tab(main).first { it.javaClass.simpleName == "AuthFragment" }
            .requireView().findViewById(R.id.sign_in_button))
        Profile.work(1)
        shown(main).filterIsInstance<SignInFragment>().single().viewModel.onAction(SignInAction.OnCloseClick)
        idle()
        val page = shown(main).filterIsInstance<WebViewFragment>().single()
        assertEquals("https://legal.marketplace.example/user-agreement-ru.html", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun liveLinkOpensTheStreamsPage() {
        openLink("https://live.shop.example/stream/7")
        val streams = shown(main).filterIsInstance<LanronexScreen>().single()
        waitFor { webView(streams.requireView()) != null }
        assertEquals("https://live.shop.example/stream/7", shadowOf(webView(streams.requireView())).lastLoadedUrl)
    }

    @Test
    fun partnerLinkOpensItsLanding() {
        openLink("shopapp://pepsi")
        val landing = shown(main).filterIsInstance<PepsiLandingFragment>().single()
        waitFor { webView(landing.requireView()) != null }
        assertEquals(System.getProperty(BackendStub.URL_PROPERTY) + "promo/partner/", shadowOf(webView(landing.requireView())).lastLoadedUrl)
    }

    /** The landing's close button leaves it once, also after its view was made again (as on a return from the back stack). */
    @Test
    fun partnerLandingClosesOnceAfterItsViewIsMadeAgain() {
        openLink("shopapp://pepsi")
        val landing = shown(main).filterIsInstance<PepsiLandingFragment>().single()
        landing.parentFragmentManager.beginTransaction().detach(landing).commitNow()
        landing.parentFragmentManager.beginTransaction().attach(landing).commitNow()
        idle()
        tap(landing.requireView(), main.getString(R.string.close))
        idle()
        // One close leaves the landing for the home tab; the app stays open.
        assertTrue(!main.isFinishing && shown(main).none { it is PepsiLandingFragment } && shown(main).any { it is MainPageFragment })
    }

    /** A guest (whose session has a token too) is offered sign-in under the partner landing's page. */
    @Test
    fun partnerLandingOffersAGuestSignIn() {
        openLink("shopapp://pepsi")
        val landing = shown(main).filterIsInstance<PepsiLandingFragment>().single()
        idle()
        assertTrue(AppStart.composeTexts(landing.requireView()).toString(), main.getString(R.string.sign_in) in AppStart.composeTexts(landing.requireView()))
    }

    /** The first start's main screen, which the onboarding then covers. */
    private fun firstMain() = AppStart.started.filterIsInstance<MainActivity>().first()

    @Test
    fun activePopupShowsAtStart() {
        val popup = firstMain().supportFragmentManager.findFragmentByTag("popup") as PopupBottomSheet
        assertEquals("welcome", popup.popupModel!!.id)
        // The popup's copy button puts its promo code on the clipboard.
        tap(popup.requireView(), "WELCOME10")
        assertEquals("WELCOME10", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun popupIsNotShownAgainAtTheNextStart() {
        // shown at the first start; the main screen that the onboarding's end starts again has none
        assertTrue(firstMain().supportFragmentManager.findFragmentByTag("popup") is PopupBottomSheet)
        assertTrue(firstMain() !== main)
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("popup"))
    }

    companion object {
        fun webView(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
            else -> null
        }
    }
}

/**
 * With the remote config's entry-point experiment on, the started app puts the stand-in's mini-app tab where the
 * favourites tab was; the tab opens the mini-app page full screen (no tab bar) on the page the service config names.
 * The tab hands its link to the deep-link handler, so this is also the deep links' DRATANEX root. Only this test opens the page:
 * its composable reads Koin through koin-compose, whose default scope is kept once a sandbox (the first test's Koin).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MiniAppJobTest {

    @Before
    fun start() {
        AppStart.startBackend()
        // The remote config as the console would deliver it to this device.
        loadKoinModules(module {
            single { RemoteConfigSource(mapOf("dratanex_entry_point" to """{"state":{"banner":true,"navbar":true},"experiment_id":"dratanex","group_id":"a","enabled":true}""")) }
        })
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun miniAppTabOpensItsPage() {
        val main = AppStart.launch() as MainActivity
        val bar = AppStart.bottomBar(main.window.decorView)!!
        assertEquals("Mini-apps", bar.menu.findItem(R.id.navigation_dratanex).title)
        bar.selectedItemId = R.id.navigation_dratanex
        var page: WebView? = null
        waitFor {
            page = shown(main).firstOrNull { it.javaClass.simpleName == "DratanexWebViewFragment" }
                ?.view?.let { PagesJobTest.webView(it) }
            page?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val url = shadowOf(page!!).lastLoadedUrl
        assertTrue(url, url.startsWith(System.getProperty(BackendStub.URL_PROPERTY) + "api/") && "is-webview=true" in url)
        assertEquals(null, AppStart.bottomBar(main.window.decorView))

        // The page asks for the camera and the microphone; the app was given neither, so the page gets neither
        var granted: List<String>? = null
        var denied = false
        shadowOf(page!!).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(url)
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources.toList() }
            override fun deny() { denied = true }
        })
        assertEquals(null, granted)
        assertTrue(denied)

        // Back leaves the tab for the home tab, with its bar
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown(main).map { it.javaClass.simpleName }.toString(), shown(main).any { it is MainPageFragment })
        assertEquals(R.id.navigation_home, AppStart.bottomBar(main.window.decorView)!!.selectedItemId)
    }
}
