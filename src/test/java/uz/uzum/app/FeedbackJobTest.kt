package uz.uzum.app

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.details.ChatListFragment
import app.orders.OrdersFragment
import app.sheet.ContactsSheet
import backend.stub.BackendStub
import com.google.android.material.tabs.TabLayout
import backend.stub.Shop
import bi0.OrderChecksFragment
import bi0.OrderChecksViewModel
import com.caltetix.android.MainActivity
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity
import androidx.viewpager2.widget.ViewPager2
import app.user.UserGateway
import drabetia.DrabeTiaScreen
import feedback.FeedbackFragment
import feedback.FeedbackRequiredFragment
import feedback.FeedbackRequiredViewModel
import feedback.ReviewState
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import remoteconfig.RemoteConfigSource
import product.review.ReviewSort
import repositories.ReviewIdsRepository
import reviews.ReviewsFragment
import ru.mivevik.feature.user.data.model.FeedbackResponsePayload
import userdata.UserDataSource
import zenbetec.GetProductReviewsDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.Duration

/** A signed-in customer's bought items and chats: receipts, leaving a review, the items awaiting a review (on the
 * reviews screen and the home page) and the reviews left (and the edit of one), the chats. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackJobTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        // the remote config turns on the reviews screen with its two pages (awaiting a review, left) and the home
        // page's "rate your purchases" block
        loadKoinModules(module {
            single { RemoteConfigSource(listOf("new_my_reviews", "main_page_reviews_block").associateWith { """{"experiment_id":"$it","group_id":"a","enabled":true}""" }) }
        })
        main = AppStart.launch() as MainActivity
        Profile.signIn(main, "901112233")
    }

    @After
    fun stop() = AppStart.stop()

    /** An order of one item, placed by this customer. */
    private fun order(): Shop.Order {
        BackendStub.shop().setCartAmount(Profile.account(), 1001, 1)
        return BackendStub.shop().checkout(Profile.account(), null, null, true, null)
    }

    /** The orders screen's list of one tab (0 current, 1 all). */
    private fun orders(page: Int): RecyclerView {
        AppStart.tapView(Profile.cabinet(main).binding.ordersTextView)
        Profile.work()
        // the tab's page slides in as the clock moves on and the window draws its frames
        AppStart.tapView(main.findViewById<TabLayout>(R.id.sliding_tabs).getTabAt(page)!!.view)
        AppStart.frames(main.window.decorView, 10, 100)
        return Profile.shown(main).filterIsInstance<OrdersFragment>().single { it.requireArguments().getInt("page") == page }
            .requireView().findViewById(R.id.order_recycler)
    }

    /** Writes [text] on the review screen, publishes it and reads the account's review of product 101 back from the back end. */
    private fun publish(screen: LeaveFeedbackActivity, text: String): Map<String, Any> {
        screen.findViewById<EditText>(R.id.feedback_text).setText(text)
        AppStart.tapView(screen.findViewById<View>(R.id.publish_button))
        Profile.work()
        return BackendStub.shop().reviews(101, false, null, 0, 10).single { it["user"] == Profile.account() }
    }

    @Test
    fun seesAPaidOrdersReceipt() {
        val order = order()
        BackendStub.shop().setPaidByTest(order.id)
        val row = orders(0).getChildAt(0)
        AppStart.tapView(row.findViewById<View>(R.id.checks_button))
        Profile.work()

        // the receipt bears the order's date, as its row shows it under its title
        val checks = Profile.shown(main).filterIsInstance<OrderChecksFragment>().single()
        val state = Profile.viewModelOf<OrderChecksViewModel>(checks).checksState.value as OrderChecksViewModel.ChecksState.Loaded
        assertEquals(listOf("Sale receipt" to row.findViewById<TextView>(R.id.date_time).text.toString()), state.checks.map { it.title to it.creationDate })
        assertEquals(main.getString(R.string.order_date), row.findViewById<TextView>(R.id.date_time_title).text.toString())
    }

    @Test
    fun leavesAReviewOfAReceivedItem() {
        val order = order()
        BackendStub.shop().setCompletedByTest(order.id)
        val list = orders(1)
        AppStart.tapView(list.getChildAt(0).findViewById<View>(R.id.show_button))
        Profile.work(1)
        // the item's button ignores taps in the first two seconds of the device's uptime
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        val leave = list.getChildAt(0).findViewById<RecyclerView>(R.id.item_recycler).getChildAt(0).findViewById<View>(R.id.leave_feedback_button)
        AppStart.tapView(leave)
        // a second tap right after it opens no second review screen
        AppStart.tapView(leave)
        val review = AppStart.start(shadowOf(main).nextStartedActivity) as LeaveFeedbackActivity
        assertNull(shadowOf(main).nextStartedActivity)

        // three stars or fewer need a comment: refused with its message, nothing sent
        review.findViewById<RatingBar>(R.id.product_rating).rating = 3f
        AppStart.tapView(review.findViewById<View>(R.id.publish_button))
        Profile.work(1)
        assertEquals(review.getString(R.string.required_to_fullfill_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(BackendStub.shop().reviews(101, false, null, 0, 10).none { it["user"] == Profile.account() })

        val left = publish(review, "Runs warm")
        assertEquals(listOf(3L, "Runs warm"), listOf(left["rating"], left["content"]))
    }

    @Test
    fun seesTheItemsAwaitingAReviewAndEditsTheReviewsLeft() {
        val shop = BackendStub.shop()
        shop.setCompletedByTest(order().id)
        val item = shop.itemsWithoutReview(Profile.account()).single()
        shop.addReview(Profile.account(), (item["orderItemId"] as Number).toLong(), 4.0, "Good", false, listOf())
        shop.setCompletedByTest(order().id)
        val received = shop.itemsWithoutReview(Profile.account()).single()
        order()
        AppStart.tapView(Profile.cabinet(main).binding.feedbacksTextView)
        Profile.work()

        // the first page: the received item not yet reviewed awaits its review; the one not yet received doesn't
        val awaiting = Profile.shown(main).filterIsInstance<FeedbackRequiredFragment>().single()
        val state = Profile.viewModelOf<FeedbackRequiredViewModel>(awaiting).uiStateFlow.value as ReviewState.Success
        assertEquals(listOf(received["orderItemId"]), state.items.map { it.id })
        assertEquals(listOf("Smartphone A5", "Colour: Black, Memory: 128 GB"), state.items.single().let { listOf(it.title, it.characteristicsText) })

        Profile.shown(main).filterIsInstance<ReviewsFragment>().single().requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        Profile.work(1)
        val reviews = Profile.shown(main).filterIsInstance<FeedbackFragment>().single()
        val list = reviews.requireView().findViewById<RecyclerView>(R.id.feedback_recycler)
        assertEquals(1, list.adapter!!.itemCount)
        // its menu's "update": the review screen, filled with the review, sends the change
        val more = list.getChildAt(0).findViewById<ImageButton>(R.id.feedback_more)
        AppStart.assertShowsPictureAndWord(more, main.getString(R.string.more))
        AppStart.tapView(more)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.update_feedback))
        Profile.work(1)
        val edit = AppStart.start(shadowOf(main).nextStartedActivity) as LeaveFeedbackActivity
        assertEquals("Good", edit.findViewById<EditText>(R.id.feedback_text).text.toString())
        val left = publish(edit, "Good, lasts long")
        assertEquals(listOf(4L, "Good, lasts long"), listOf(left["rating"], left["content"]))
    }

    /** A photo removed while editing a review is not published again with it. */
    @Test
    fun aPhotoRemovedFromAReviewIsNotPublished() {
        val shop = BackendStub.shop()
        shop.setCompletedByTest(order().id)
        val item = shop.itemsWithoutReview(Profile.account()).single()
        shop.addReview(Profile.account(), (item["orderItemId"] as Number).toLong(), 5.0, "Good", false, listOf("a", "b"))
        AppStart.tapView(Profile.cabinet(main).binding.feedbacksTextView)
        Profile.work()
        Profile.shown(main).filterIsInstance<ReviewsFragment>().single().requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        Profile.work(1)
        val list = Profile.shown(main).filterIsInstance<FeedbackFragment>().single().requireView().findViewById<RecyclerView>(R.id.feedback_recycler)
        AppStart.tapView(list.getChildAt(0).findViewById<ImageButton>(R.id.feedback_more))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.update_feedback))
        Profile.work(1)
        val edit = AppStart.start(shadowOf(main).nextStartedActivity) as LeaveFeedbackActivity
        AppStart.tapView(edit.findViewById<View>(R.id.remove_button1))
        assertEquals(1L, publish(edit, "Good")["photos"])
    }

    @Test
    fun theHomePageAsksToReviewAReceivedItem() {
        BackendStub.shop().setCompletedByTest(order().id)
        val item = BackendStub.shop().itemsWithoutReview(Profile.account()).single()
        // the home page, made again for the signed-in customer, loads its "rate your purchases" block: its sheet opens
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_home))
        Profile.work()
        val sheet = Profile.shown(main).filterIsInstance<DrabeTiaScreen>().single()
        val products = sheet.requireArguments().getParcelable<DrabeTiaScreen.Args>("ARGS")!!.products
        assertEquals(listOf((item["orderItemId"] as Number).toLong()), products.map { it.id.toLong() })
    }

    @Test
    fun seesTheChats() {
        AppStart.tapView(Profile.cabinet(main).binding.chatsTextView)
        Profile.work()

        // the chats came (the progress bar went); the support chat is off (no remote flag): its row is hidden and
        // the contact-us banner offered instead
        val chats = Profile.shown(main).filterIsInstance<ChatListFragment>().single().requireView()
        assertEquals(View.GONE, chats.findViewById<View>(R.id.progressBar1).visibility)
        assertEquals(0, chats.findViewById<RecyclerView>(R.id.dialogsList).adapter!!.itemCount)
        // the banner's word stands in its own place, not under its other texts
        val banner = chats.findViewById<View>(R.id.banner_contact_us)
        AppStart.assertReachable(banner.findViewById<TextView>(R.id.tv_contact_us))
        assertEquals(main.getString(R.string.cabinet_contact_us), banner.findViewById<TextView>(R.id.tv_contact_us).text.toString())
        AppStart.tapView(banner)
        Profile.work(1)
        assertTrue(Profile.shown(main).any { it is ContactsSheet })
    }

    /** The reviews pages as the reviews module binds them for the details page: a product's reviews from the stand-in,
     * newest first, with their photos and the shop's reply; those with photos only; one hidden on this device flagged. */
    @Test
    fun readsAProductsReviewsWithTheirPhotos() {
        val reviews = GlobalContext.get().get<GetProductReviewsDetails>()
        val all = runBlocking { reviews(101, 0, ReviewSort.DATE, false) }
        assertEquals(2, all.amount)
        assertEquals(listOf(2 to 0, 1 to 1), all.reviews.map { it.id to it.photos.size })
        val replied = runBlocking { reviews(103, 0, ReviewSort.DATE, false) }.reviews.single()
        assertEquals(listOf("Thank you for the review!"), replied.replies.map { it.content })

        GlobalContext.get().get<ReviewIdsRepository>().hideReview(1)
        val withPhotos = runBlocking { reviews(101, 0, ReviewSort.DATE, true) }
        assertEquals(listOf(1 to true), withPhotos.reviews.map { it.id to it.isHidden })
    }

    /** The reviews left can't be fetched (no network): their page says so. */
    @Test
    fun theReviewsLeftPageSaysWhenTheyCannotBeFetched() {
        loadKoinModules(module {
            factory<UserDataSource> {
                object : UserDataSource by UserGateway(get()) {
                    override suspend fun fetchFeedback(): List<FeedbackResponsePayload> = throw IOException("no network")
                }
            }
        })
        AppStart.tapView(Profile.cabinet(main).binding.feedbacksTextView)
        Profile.work()
        Profile.shown(main).filterIsInstance<ReviewsFragment>().single().requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        Profile.work(1)
        assertEquals(main.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }

    /** A review left with four photos shows the first three in its row on the reviews-left page. */
    @Test
    fun seesAReviewLeftWithFourPhotos() {
        val shop = BackendStub.shop()
        shop.setCompletedByTest(order().id)
        val item = shop.itemsWithoutReview(Profile.account()).single()
        shop.addReview(Profile.account(), (item["orderItemId"] as Number).toLong(), 5.0, "Good", false, listOf("a", "b", "c", "d"))
        AppStart.tapView(Profile.cabinet(main).binding.feedbacksTextView)
        Profile.work()
        Profile.shown(main).filterIsInstance<ReviewsFragment>().single().requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        Profile.work(1)

        val list = Profile.shown(main).filterIsInstance<FeedbackFragment>().single().requireView().findViewById<RecyclerView>(R.id.feedback_recycler)
        val row = list.getChildAt(0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.review_photo1, R.id.review_photo2, R.id.review_photo3).map { row.findViewById<View>(it).visibility })
    }
}
