package uz.uzum.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.auth.bridge.ProductNavigator
import app.chat.details.ProductDescriptionFragment
import app.ixterel.IxteRelFragment
import app.cart5.LocalCartGateway
import app.productcard2.ProductCardFragment
import backend.stub.BackendStub
import backend.stub.Shop
import cart.AddToCartResult
import com.caltetix.android.MainActivity
import com.caltetix.android.activities.ProductReviewActivity
import com.caltetix.android.activities.ZoomedImageActivity
import com.caltetix.android.ui.video.VideoActivity
import com.caltetix.android.utils.custom_views.FixedPhotoViewPager
import ixterel.IxteRelLauncher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import quick.cart.GetAddToCartAction
import ru.mivevik.ui.subscription.ProductSubscriptionActivity
import uz.uzum.app.AppStart.idle
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.texts
import uz.uzum.app.AppStart.waitFor

/**
 * The product card and what opens from it, in the started app: J08 the card (opened through the app's product
 * navigator, as a product tile does), J09 its photos zoomed and its video, J10 its description, J11 its reviews,
 * J12 the back-in-stock subscription, J14 the quick-add sheet with its SKU picker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductJobTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    private inline fun <reified T : Fragment> shownFragment(): T? =
        shown((main as FragmentActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull()

    /** Lets the app work until [done] holds, for at most [seconds]. */
    /** Opens product 101 (the stand-in's "Smartphone A5") as a product tile does and waits for the card. */
    private fun openCard(): ProductCardFragment {
        GlobalContext.get().get<ProductNavigator>().openProduct(main, 101)
        idle(40)
        return shownFragment<ProductCardFragment>()!!
    }

    @Test
    fun productCardShowsTheProduct() {
        val card = openCard()
        waitFor { "Smartphone A5" in texts(card.requireView()) }
        val shownTexts = texts(card.requireView())
        assertTrue(shownTexts.toString(), "Smartphone A5" in shownTexts)
        // The lowest SKU price of the two (2 350 000 and 2 700 000) and the shop's one photo.
        assertTrue(shownTexts.toString(), shownTexts.any { "2 350 000" in it })
        assertEquals(1, card.binding.productViewpager.adapter!!.count)
    }

    @Test
    fun descriptionOpensFromTheCard() {
        val card = openCard()
        card.binding.showDescriptionButton.performClick()
        idle()
        val description = shownFragment<ProductDescriptionFragment>()!!
        assertEquals("6.5 inch screen, two cameras.", description.requireArguments().getString("content"))
    }

    @Test
    fun reviewsOpenFromTheCard() {
        val card = openCard()
        card.binding.showReviewsButton.performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ProductReviewActivity::class.java.name, intent.component!!.className)
        val reviews = AppStart.start(intent) as ProductReviewActivity
        waitFor { reviews.reviewAdapter.itemCount > 0 }
        val contents = reviews.reviewAdapter.snapshot().items.map { it.content }
        assertEquals(listOf("Good, battery could be better.", "Fast and bright screen."), contents)
    }

    @Test
    fun quickAddPutsTheChosenSkuIntoTheCart() {
        // A tile's cart button: the product has two SKUs, so the quick cart opens with its SKU picker.
        val result = runBlocking { GlobalContext.get().get<GetAddToCartAction>()(101L, "FAVORITES") }
        val product = (result as AddToCartResult.ChooseSku).product
        IxteRelLauncher.openIxteRel(main.supportFragmentManager, product, "FAVORITES")
        idle()
        val sheet = shownFragment<IxteRelFragment>()!!
        val sku = product.skuList!!.single { it.id == 1002 }
        sheet.viewModel.addToCart(sku, product, sheet.pageType)
        // A guest's cart is the device's own (it goes to the back end at sign-in): one of the chosen SKU, the sheet closed.
        val cart = GlobalContext.get().get<LocalCartGateway>()
        waitFor { runBlocking { cart.getItemAmount(1002) } > 0 }
        assertEquals(1, runBlocking { cart.getItemAmount(1002) })
        assertEquals(0, runBlocking { cart.getItemAmount(1001) })
        assertTrue(shownFragment<IxteRelFragment>() == null)
    }

    @Test
    fun photosZoomAndVideoOpenFromTheCard() {
        val card = openCard()
        waitFor { card.binding.productViewpager.childCount > 0 }
        card.binding.productViewpager.getChildAt(0).performClick()
        val zoomed = AppStart.start(shadowOf(main).nextStartedActivity) as ZoomedImageActivity
        assertEquals(1, zoomed.findViewById<FixedPhotoViewPager>(R.id.zoomed_viewpager).adapter!!.count)
        // The stand-in's product 101 has a video: its button opens the player on it (the player needn't play here).
        card.binding.videoButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val video = AppStart.start(intent) as VideoActivity
        assertTrue(intent.getStringExtra("url")!!.endsWith("video/p101.mp4"))
        assertEquals(intent.getStringExtra("url"), video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun subscriptionToASoldOutProductCoversEverySku() {
        @Suppress("UNCHECKED_CAST")
        val stock = Shop::class.java.getDeclaredField("stock").apply { isAccessible = true }.get(BackendStub.shop()) as MutableMap<Int, Int>
        stock[1001] = 0
        stock[1002] = 0
        val card = openCard()
        waitFor { "Smartphone A5" in texts(card.requireView()) }
        card.binding.requestButton.performClick()
        val subscription = AppStart.start(shadowOf(main).nextStartedActivity) as ProductSubscriptionActivity
        subscription.binding.emailField.setText("buyer@example.com")
        subscription.binding.submitButton.performClick()
        waitFor { subscription.isFinishing }
        assertTrue(subscription.isFinishing)
        assertEquals(listOf(1001, 1002), BackendStub.shop().subscriptions().map { it["skuId"] })
    }
}
